/*
 * Inflates a data-bound layout and attaches a click handler that opens BB_BubbleActivity, passing
 * an integer "type" extra chosen by which view was tapped.
 */
package com.didi.bubble.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.didi.bubble.activity.BB_BubbleActivity;
import com.didi.bubble.databinding.BbFragmentBubbleBinding;
import com.xiaoviq.enwwdv.R;

public class BB_BubbleFragment extends Fragment {

    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    public BbFragmentBubbleBinding bubbleBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bubbleBinding = DataBindingUtil.inflate(inflater, R.layout.bb_fragment_bubble, container, false);
        // The handler is set before the root is returned, so the binding already has its handler
        // when the view is first shown.
        bubbleBinding.setHandler(new BubbleHandler());
        return bubbleBinding.getRoot();
    }

    /**
     * A non-static inner class, so it can call the enclosing fragment's getContext and
     * startActivity directly.
     */
    public class BubbleHandler{
        public void onClick(View view) {
            // Each case builds its own Intent to the same activity and differs only in the extra:
            // shaonan sends 1, shengnan 0, shaonv 2 and shengnv 3. Any other view id matches no
            // case, so nothing starts.
            switch (view.getId()) {
                case R.id.shaonan:
                    Intent intent = new Intent(getContext(), BB_BubbleActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.shengnan:
                    Intent intent0 = new Intent(getContext(), BB_BubbleActivity.class);
                    intent0.putExtra("type", 0);
                    startActivity(intent0);
                    break;
                case R.id.shaonv:
                    Intent intent1 = new Intent(getContext(), BB_BubbleActivity.class);
                    intent1.putExtra("type", 2);
                    startActivity(intent1);
                    break;
                case R.id.shengnv:
                    Intent intent2 = new Intent(getContext(), BB_BubbleActivity.class);
                    intent2.putExtra("type", 3);
                    startActivity(intent2);
                    break;
            }
        }
    }

}
