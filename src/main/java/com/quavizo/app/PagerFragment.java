/*
 * A pager page that shows its own index as text and paints its root layout in a colour chosen by
 * that index. onCreate reads the index from the fragment arguments and keeps it in pageIndex, and
 * onViewCreated applies it once the layout has been inflated.
 */
package com.quavizo.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zszsy.gamegh.R;

public class PagerFragment extends Fragment {

    private int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; getArguments() returns null when none was set, which
        // throws here. A bundle without key_of_index yields 0, the red page.
        pageIndex = getArguments().getInt("key_of_index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout parentView = view.findViewById(R.id.parent_view);
        TextView txtContent = view.findViewById(R.id.txt_content);

        txtContent.setText("This is " + pageIndex + " fragment");

        // Indices 0 to 4 map to red, yellow, green, black and blue; any other index, such as 7 or
        // -1, falls to white.
        switch (pageIndex){
            case 0:
                parentView.setBackgroundColor(Color.RED);
                break;
            case 1:
                parentView.setBackgroundColor(Color.YELLOW);
                break;
            case 2:
                parentView.setBackgroundColor(Color.GREEN);
                break;
            case 3:
                parentView.setBackgroundColor(Color.BLACK);
                break;
            case 4:
                parentView.setBackgroundColor(Color.BLUE);
                break;
            default:
                parentView.setBackgroundColor(Color.WHITE);
                break;
        }

    }
}
