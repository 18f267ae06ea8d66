/*
 * Every position uses the item_search layout, and each tag view shows its string in tvSearchItem.
 */
package tagflow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.flowlayout.FlowLayoutAdapter;
import com.welmelio.peripage.R;

import java.util.List;

/**
 * Shows plain text tags in a FlowLayout, one tag view per string.
 */
public class TagAdapter extends FlowLayoutAdapter<String> {

    public TagAdapter(Context context, List<String> tags) {
        super(context, tags);
    }

    @Override
    protected int generateLayout(int position) {
        return R.layout.item_search;
    }

    @Override
    protected void getView(String data, View view) {
        // item_search must contain tvSearchItem; otherwise findViewById returns null and setText
        // throws.
        TextView tagView = view.findViewById(R.id.tvSearchItem);
        tagView.setText(data);
    }
}
