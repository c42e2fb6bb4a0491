package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.altano.onkyouniversalremote.data.DbHelper;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The remotes, one page each. From a brand list ("list"): the remotes of that brand and device on the phone,
 * to be tried; otherwise the saved remotes, newest first, opened at the index that STRING_I_NEED may give.
 */
public class FragmentLoadTempleteActivity extends AppCompatActivity {
    // One row per remote of a brand and device, with its first button
    private static final String LIST_QUERY = "SELECT fragment, device, frequency, main_frame, MIN(_id) FROM remote "
            + "WHERE brand LIKE ? AND device LIKE ? GROUP BY fragment ORDER BY MIN(_id)";
    // One row per saved remote, newest first, with its first button
    private static final String SAVED_QUERY = "SELECT f.remote_fragment, f.device, r.frequency, r.main_frame, MIN(r._id) "
            + "FROM fragment_menu_name f LEFT JOIN remote r ON r.fragment = f.remote_fragment "
            + "GROUP BY f._id ORDER BY f._id DESC";

    ViewPager vpPager;
    String model, device, from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        ((MaxAdView) findViewById(R.id.banner_ad_view)).loadAd();

        Intent intent = getIntent();
        model = intent.getStringExtra("STRING_I_NEED");
        device = intent.getStringExtra("STRING_I_NEED_FOR_DEVICES");
        from = intent.getStringExtra("from") != null ? intent.getStringExtra("from") : "save";
        boolean list = "list".equals(from);

        ArrayList<String> fragment = new ArrayList<>();
        ArrayList<String> devices = new ArrayList<>();
        ArrayList<String> frequency = new ArrayList<>();
        ArrayList<String> mainFrame = new ArrayList<>();
        SQLiteDatabase db = new DbHelper(this).getReadableDatabase();
        Cursor cursor = list ? db.rawQuery(LIST_QUERY, new String[]{model, device}) : db.rawQuery(SAVED_QUERY, null);
        while (cursor.moveToNext()) {
            fragment.add(cursor.getString(0));
            devices.add(cursor.getString(1));
            frequency.add(cursor.getString(2));
            mainFrame.add(cursor.getString(3));
        }
        cursor.close();
        db.close();

        if (list && fragment.isEmpty()) {
            // No remote of this brand and device on the phone: look for one online
            Intent online = new Intent(this, FragmentMyActivity.class);
            online.putExtra("STRING_I_NEED", model);
            online.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(online);
            finish();
            return;
        }

        vpPager = findViewById(R.id.vpPager);
        vpPager.setAdapter(new MyFragmentPagerLoaderAdapter(getSupportFragmentManager(), fragment, frequency,
                mainFrame, device, devices, from));
        ((TabLayout) findViewById(R.id.pager_header)).setupWithViewPager(vpPager);
        if (!list && model != null && model.matches("\\d+")) {
            vpPager.setCurrentItem(Integer.parseInt(model));
        }
    }

    public void setCurrentItem(boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, smoothScroll);
    }
}
