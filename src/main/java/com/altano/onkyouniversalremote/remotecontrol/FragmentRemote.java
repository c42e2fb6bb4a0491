/*
 * Shows one remote as a grid. newInstance() stores the title, device and origin as arguments, and
 * onCreate() reads them back. onCreateView() then turns each row of the remote table whose
 * fragment equals the title into a MoreButton, in _id order. A tapped cell passes that button's
 * frequency, pattern and name, with the stored device and origin, to a NewOnClickListener1 and
 * calls its onClick.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;

/** One remote: every button of it from the "remote" table; a press sends its code. */
public class FragmentRemote extends Fragment {
    private String title;
    private String device;
    private String from;

    /**
     * Only title, remoteDevice (under the "device" key) and from are kept; page, frequency,
     * mainFrame and device go unused, as button codes come from the database.
     */
    public static FragmentRemote newInstance(int page, String title, String frequency, String mainFrame,
                                             String device, String remoteDevice, String from) {
        FragmentRemote fragmentRemote = new FragmentRemote();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("device", remoteDevice);
        args.putString("from", from);
        fragmentRemote.setArguments(args);
        return fragmentRemote;
    }

    /**
     * Arguments survive fragment recreation, so the values are read from them here;
     * requireArguments() throws if the fragment was created without any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = requireArguments().getString("title");
        device = requireArguments().getString("device");
        from = requireArguments().getString("from");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_remote, container, false);
        ArrayList<MoreButton> buttons = new ArrayList<>();
        SQLiteDatabase db = new DbHelper(getActivity()).getReadableDatabase();
        Cursor cursor = db.query("remote", new String[]{"button_fragment", "frequency", "main_frame"},
                "fragment = ?", new String[]{title}, null, null, "_id");
        // getInt reads the frequency TEXT column through SQLite's conversion, so text that is not
        // a number gives 0.
        while (cursor.moveToNext()) {
            buttons.add(new MoreButton(getActivity(), cursor.getString(0), title, cursor.getInt(1), cursor.getString(2)));
        }
        // All rows are already copied into the list, so the cursor and database can be closed
        // before the adapter is built.
        cursor.close();
        db.close();

        final MoreButtonAdapter adapter = new MoreButtonAdapter(getActivity(), buttons, R.layout.grade);
        GridView gridView = view.findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, buttonView, position, id) -> {
            MoreButton button = adapter.getItem(position);
            new NewOnClickListener1(getActivity(), button.getmFrequancy(), button.getmMainFrame(), view, true,
                    button.getmFragmentName(), device, from).onClick(buttonView);
        });
        return view;
    }
}
