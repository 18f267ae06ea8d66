/*
 * Renders answer rows (view type 1) in a node-based list. Each ContentEntity's content is turned
 * into HTML by CommonUtil and loaded into a configured WebView at 70% text zoom over a transparent
 * background, while the plain text view stays hidden.
 */
package app.provider;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ContentEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.WebViewConfigurator;

/**
 * 答案
 */
public class ContentNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_a;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast throws ClassCastException if an item of another type reaches this provider.
        ContentEntity entity = (ContentEntity) item;
        WebView localWebView = helper.getView(R.id.webView);
        TextView textA = helper.getView(R.id.tv_a);
        LinearLayout webLayout = helper.getView(me.devilsen.czxing.R.id.layout);
        // Visibility is set on every bind because view holders are recycled, so the web layout is
        // shown and the text view is hidden each time.
        webLayout.setVisibility(View.VISIBLE);
        textA.setVisibility(View.GONE);
        WebViewConfigurator.getInstance().configure(this.getContext(), localWebView);
        localWebView.getSettings().setTextZoom(70);
        // The asset base URL lets relative references in the generated HTML resolve against the
        // app's assets.
        localWebView.loadDataWithBaseURL("file:///android_asset/", CommonUtil.getInstance().toHtml(entity.getContent()), "text/html", "utf-8", null);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        // Any exception while clearing the background alpha is printed and ignored, so binding
        // still finishes.
        try {
            localWebView.getBackground().setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
