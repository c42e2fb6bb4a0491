/*
 * Adapts a list of MoreButton to rows and supports prefix search over button names. Rows are
 * served from mproducts. The first filter run copies the full list into mDisplayedValues, and each
 * result then replaces mproducts, so getCount, getItem and getView follow the filtered list while
 * ArrayAdapter's own storage is left unchanged. Underscores in names are shown and matched as
 * spaces.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;

public class MoreButtonAdapter extends ArrayAdapter<MoreButton> implements Filterable {
    private ArrayList<MoreButton> mDisplayedValues;
    private ArrayList<MoreButton> mproducts;
    private int mLayout;

    MoreButtonAdapter(Context context, ArrayList<MoreButton> products, int layout) {
        // A resource id of 0 is passed to the superclass because getView inflates mLayout itself.
        super(context, 0, products);
        mLayout = layout;
        mproducts = products;
    }

    @Override
    public int getCount() {
        // Overriding getCount and getItem makes the filtered mproducts, not the superclass list,
        // decide which rows appear.
        return mproducts.size();
    }

    @NonNull
    @Override
    public MoreButton getItem(int position) {
        return mproducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View listItemView = convertView;
        if (listItemView == null) {
            // A recycled row view is reused when offered, and a new one is inflated only when none
            // is given.
            listItemView = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
        }

        MoreButton myMoreButton = getItem(position);

        TextView defaultTextView = listItemView.findViewById(R.id.default_text_view);
        // Every view id is optional: a layout without default_text_view, image, image1 or
        // txt_pdt_name simply skips that part.
        if (defaultTextView != null && myMoreButton != null) {
            // Underscores become spaces for display, so a name such as "VOL_UP" appears as "VOL
            // UP".
            defaultTextView.setText(myMoreButton.getmButtonName().replaceAll("_", " "));
        }

        ImageView image = listItemView.findViewById(R.id.image);
        if (image != null && myMoreButton != null) {
            // Does the current MoreButton object have an image?
            if (myMoreButton.hasImage()) {
                // If an image is available, display the provided image based on the resource ID
                image.setImageResource(myMoreButton.getImageResourceId());
                // Make sure the view is visible
                image.setVisibility(View.VISIBLE);
            } else {
                // Otherwise hide the ImageView (set visibility to GONE)
                image.setVisibility(View.GONE);
            }
        }

        ImageView image1 = listItemView.findViewById(R.id.image1);
        if (image1 != null && myMoreButton != null) {
            image1.setImageResource(myMoreButton.getImageResourceId());
        }

        TextView textView = listItemView.findViewById(R.id.txt_pdt_name);
        if (textView != null && myMoreButton != null) {
            // This view shows the raw name with its underscores kept.
            textView.setText(myMoreButton.getmButtonName());
        }
        return listItemView;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // publishResults runs on the UI thread, so the list swap and the notify happen
                // together before the next layout pass.
                mproducts = (ArrayList<MoreButton>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<MoreButton> FilteredArrList = new ArrayList<>();

                // The snapshot is taken only on the first filter run, while mproducts still holds
                // the full list. Later searches therefore always scan the original set rather than
                // the previous result, and items added to the source list afterwards are not
                // searched.
                if (mDisplayedValues == null) {
                    mDisplayedValues = new ArrayList<>(mproducts); // saves the original data in mDisplayedValues
                }

                // An empty or null query restores the whole snapshot.
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mDisplayedValues.size();
                    results.values = mDisplayedValues;
                } else {
                    // Both sides are lowercased with the default locale and compared by prefix:
                    // "vol" matches "VOL_UP" (as "vol up"), but "up" does not.
                    constraint = constraint.toString().toLowerCase(Locale.getDefault());
                    for (int i = 0; i < mDisplayedValues.size(); i++) {
                        MoreButton data = mDisplayedValues.get(i);
                        if (data.getmButtonName().replaceAll("_", " ").toLowerCase(Locale.getDefault())
                                .startsWith(constraint.toString())) {
                            FilteredArrList.add(data);
                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }

}
