/*
 * Captures a WebView as one tall bitmap by faking a touch drag. startScroll presses at the view's
 * center, moves past the touch slop, and then drags 10 pixels further up every 2 ms. Each time the
 * drag reaches a multiple of the tile height, the visible view is drawn into a new tile. Once the
 * drag plus one tile exceeds the scaled content height, the next tick stitches the tiles top to
 * bottom and hands the result to the listener.
 */
package com.welmelio.peripage.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

/**
 * 截取webView长图
 */
public class WebPageCapturer {
    private WebView webView;
    private List bitmaps;
    private float firstY, lastY;
    private int screenHeight;
    private boolean scrollEnded;
    private int tileHeight;

    public WebPageCapturer(WebView webView) {
        bitmaps = new ArrayList();
        this.webView = webView;
        firstY = 0f;
        lastY = 0f;
        // Scaled height of the page content. Scrolling stops once the dragged distance plus one tile
        // exceeds it.
        screenHeight = (int) (webView.getContentHeight() * webView.getScale());
    }

    public interface ScrollListener {
        public void onLongImage(Bitmap result);
    }

    private Bitmap drawWebView() {
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(),
                tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);

        webView.draw(canvas);
        return bitmap;
    }

    public void startScroll(ScrollListener listener) {
        final MotionEvent touchEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                webView.getWidth() / 2, webView.getHeight() / 2, 0);
        webView.dispatchTouchEvent(touchEvent);
        touchEvent.setAction(MotionEvent.ACTION_MOVE);
        touchEvent.setLocation(touchEvent.getX(),
                touchEvent.getY()
                        - (ViewConfiguration.get(webView.getContext()).getScaledTouchSlop() + 1));
        webView.dispatchTouchEvent(touchEvent);
        // Moving back to the center makes the dragged distance start at 0, so the first tick
        // captures the top tile.
        touchEvent.setLocation(touchEvent.getX(), webView.getHeight() / 2);
        scrollEnded = false;
        // Rounds the height down to a multiple of 10 so the 10-pixel steps land exactly on tile
        // boundaries; for example, 1925 gives 1920. A view under 10 pixels tall gives 0, and the
        // modulo below would throw.
        int sign = (webView.getHeight()) % 10;
        tileHeight = webView.getHeight() - sign;

        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollEnded) {
                    int endY = (webView.getHeight() / 2) - (int) touchEvent.getY();
                    // A final tile is added only if the drag stopped exactly on a tile boundary.
                    if (endY % tileHeight == 0) {
                        Bitmap bitmap = drawWebView();
                        bitmaps.add(bitmap);
                    }

                    // Every tile is tileHeight tall, so two tiles at 1920 give 3840.
                    int totalHeight = (bitmaps.size() - 1) * tileHeight + ((Bitmap) bitmaps.get
                            (bitmaps.size() - 1)).getHeight();
                    Bitmap result = Bitmap.createBitmap(webView.getWidth(),
                            totalHeight, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(result);

                    for (int i = 0; i < bitmaps.size(); i++) {
                        Bitmap bitmap = (Bitmap) bitmaps.get(i);
                        canvas.drawBitmap(bitmap, 0f, i * tileHeight, null);
                        bitmap.recycle();
                    }

                    listener.onLongImage(result);
                } else {
                    int endY = (webView.getHeight() / 2) - (int) touchEvent.getY();
                    if ((endY % tileHeight == 0)) {//每滚动一个分块高度截取一张
                        Logger.debug("新增一个bitmap：" + touchEvent.getY());
                        Bitmap bitmap = drawWebView();
                        bitmaps.add(bitmap);
                    }
                    touchEvent.setAction(MotionEvent.ACTION_MOVE);
                    touchEvent.setLocation((int) touchEvent.getX(),
                            (int) touchEvent.getY()-10);//10表示每次移动的距离
                    webView.dispatchTouchEvent(touchEvent);
                    // The next tick is queued before the end check, and that tick sees scrollEnded
                    // and stitches.
                    webView.postDelayed(this, 2);

                    if (firstY == 0f)
                        firstY = touchEvent.getY();
                    lastY = touchEvent.getY();

                    // firstY is the position after the first step, so the left side equals the
                    // drag minus 10 plus one tile; for example, content of 5000 and a tile of 1920
                    // stop at a drag of 3100.
                    if (firstY - lastY + tileHeight > screenHeight)
                        scrollEnded = true;
                }
            }
        }, 2);

    }

}
