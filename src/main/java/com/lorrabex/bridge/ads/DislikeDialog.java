/*
 * A custom dislike dialog for banner ads that lists the reasons from the ad's DislikeInfo. The
 * constructor flattens nested reasons into one list. FilterWordAdapter shows that list in the
 * TTDislikeListView named by getTTDislikeListViewIds. Tapping a row dismisses the dialog and hands
 * the chosen FilterWord to the listener. AdManager attaches the dialog to the ad with
 * setDislikeDialog.
 */
package com.lorrabex.bridge.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrabex.bridge.R;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * dislikeInfo must not be null, because its filter words are read here.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * These three fields are set only in the constructor and are never replaced.
     */
    final  DislikeInfo dislikeInfo;
    final  List<FilterWord> filterWords ;
    final  PersonalizationPrompt personalizationPrompt;

    /**
     * Optional; if it is null, tapping a row only dismisses the dialog.
     */
    private OnFilterWordSelectedListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // This must name the same list view that onCreate looks up, so the base dialog and this
        // class work on one view.
        return new int[] {
                R.id.lv_dislike_custom,

        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView itemView = findViewById(R.id.lv_dislike_custom);
        itemView.setAdapter(new FilterWordAdapter());
        itemView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (listener != null){
                    FilterWord filterWord = null;
                    // If the adapter item cannot be cast, the listener is still called, with null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    }catch (Throwable ignored){

                    }
                    listener.onFilterWordSelected(filterWord);
                }
            }
        });

    }

    /**
     * Parents that have second options are replaced by their leaves, in order. For example, [A,
     * B{B1, B2}, C] becomes [A, B1, B2, C] and B itself is dropped. A null list gives an empty
     * list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> rawFilterWords){
        List<FilterWord> flatten = new ArrayList<>();
        if (rawFilterWords != null){
            for (FilterWord fw : rawFilterWords) {
                if (fw.hasSecondOptions()){
                    flatten.addAll(flattenFilterWords(fw.getOptions()));
                }else{
                    flatten.add(fw);
                }
            }
        }
        return flatten;
    }

    public void setOnFilterWordSelectedListener(OnFilterWordSelectedListener listener){
        this.listener =  listener;
    }

    public void setOnDislikeDismissListener(OnDislikeDismissListener dismissListener){

    }

    public interface OnFilterWordSelectedListener{
        void onFilterWordSelected(FilterWord filterWord);
    }
    public interface OnDislikeDismissListener{

    }


    class FilterWordAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The constructor always stores a non-null list, so this returns the number of
            // flattened reasons.
            return filterWords == null? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord)getItem(position);
            // A new TextView with 40 px padding on every side is built for each row.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

}
