/*
 * Binds Word items to rows inflated from a caller-given layout and filters them by a
 * case-insensitive prefix of their text. getCount, getItem and getView all read mproducts, which
 * the filter replaces with each published result. The first filter run snapshots the current list
 * into mDisplayedValues, and every later query filters that snapshot, so narrowing and widening
 * the search both start from the full set. getView fills only those of several optional child
 * views that the inflated layout contains, so one adapter can serve different row layouts.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WordAdapter extends ArrayAdapter<Word>implements Filterable {

    private int mLayout;
    /**
     * Backing list for the count, the items and the rows; after filtering, it holds whatever list
     * the last publishResults stored.
     */
    private ArrayList<Word> mproducts;
    private ArrayList<Word> mDisplayedValues;    // Unfiltered copy of the products



    /**
     * The same list goes to ArrayAdapter and to mproducts, but the overrides below read only
     * mproducts.
     */
    public WordAdapter(Context context, ArrayList<Word> words, int Layout){
        super(context,0,words);
        mLayout = Layout;
        mproducts = words;
    }


    public WordAdapter(Context context, ArrayList<Word> ar) {
        super(context, 0, ar);
    }

    @Override
    public int getCount() {
        return mproducts.size();
    }

    @Override
    public Word getItem(int position) {
        return mproducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a different Word once the list has been
        // filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItemView = convertView;

        if (listItemView == null)
        {
            // Inflates only when there is no recycled row; a reused row keeps the old text and
            // visibility until the steps below overwrite them.
            listItemView = LayoutInflater.from(getContext()).inflate(
                    mLayout, parent, false);
        }

        Word currentWord = getItem(position);

        TextView defaultTextView = listItemView.findViewById(R.id.default_text_view);
        if(defaultTextView != null)
        {
            List<String> split = new ArrayList<>(Arrays.asList(currentWord.getmText().split(" ")));

            // Only the first row, and only when the second space-separated word is "Saved", gets
            // styled; that word makes the text at least six characters long, so the fixed span
            // ranges stay in bounds.
            if(position == 0 && split.size() > 1 && split.get(1).equals("Saved"))
            {
                // SPANNABLE makes getText return a Spannable, which the cast on the next line
                // needs.
                defaultTextView.setText((currentWord.getmText()), TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable)defaultTextView.getText();
                // Colours only the character at index 1, then sets characters 0 to 2 to 17 dip
                // (true means the size is in dip).
                spannable.setSpan(new ForegroundColorSpan(Color.RED),1,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(17,true),0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            else
            {
                defaultTextView.setText(currentWord.getmText());
            }

        }


        ImageView imageView = listItemView.findViewById(R.id.image);
        if (imageView != null && currentWord != null) {
            // Get the drawable
            if (currentWord.hasImage()) {
                // The resource is set before the tint, so getDrawable returns the new image and
                // that image is the one tinted.
                imageView.setImageResource(currentWord.getImageResourceId());
                imageView.setVisibility(View.VISIBLE);
                int color = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
                Drawable d = imageView.getDrawable();
                DrawableCompat.setTint(d, color);
            }

            else {
                // GONE rather than INVISIBLE, so rows without an image keep no empty space for it.
                imageView.setVisibility(View.GONE);
            }
        }


        ImageView image1 = listItemView.findViewById(R.id.image1);
        if (image1 != null && currentWord != null) {
            // Unlike R.id.image, this view is never hidden or tinted.
            image1.setImageResource(currentWord.getImageResourceId());

        }

        TextView name = listItemView.findViewById(R.id.txt_pdt_name);
        if (name != null && currentWord != null) {
            name.setText(currentWord.getmText());

        }

        return listItemView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence sequence, FilterResults results) {
                // Replaces the list that getCount and getItem read, then redraws the rows from it.
                mproducts = (ArrayList<Word>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence sequence) {

                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Word> filteredArrList = new ArrayList<>();

                // The snapshot is taken once, from the list as it stands before any results are
                // published, and is never overwritten, so later filtered lists never become the
                // base.
                if (mDisplayedValues == null) {
                    mDisplayedValues = new ArrayList<>(mproducts); // saves the original data in mDisplayedValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null or empty returns the mDisplayedValues(Original) values
                 *  else does the Filtering and returns filteredArrList(Filtered)
                 *
                 ********/

                if (sequence == null || sequence.length() == 0) {

                    // set the Original result to return
                    results.count = mDisplayedValues.size();
                    // The snapshot object itself is returned, so after an empty query mproducts
                    // and mDisplayedValues are the same list.
                    results.values = mDisplayedValues;
                } else {
                    /*
                    Both the search text and the item text are lowercased with the default locale
                    so the prefix match ignores case.
                     */
                    Locale locale = Locale.getDefault();
                    String searchStr = sequence.toString().toLowerCase(locale);




                    int count = mDisplayedValues.size();

                    for (int i = 0; i < count; i++) {


                        Word filterableString = mDisplayedValues.get(i);

                        // Matches only at the start of the text: "vol" matches "Volume Up" but not
                        // "Mute Volume".
                        if (filterableString.getmText().toLowerCase(locale).startsWith(searchStr)){
                            filteredArrList.add(filterableString);
                        }
                    }

                    results.count = filteredArrList.size();
                    results.values = filteredArrList;
                }
                return results;
            }
        };

    }

}
