package listener;

import android.view.View;

/**
 * Told of a tap on a row of an {@code AbsAdapter}: the row's view, its position and its item.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position, Object data);
}
