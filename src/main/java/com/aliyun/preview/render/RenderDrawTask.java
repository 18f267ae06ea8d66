/*
 * Carries the values given to queueFrame onto the render thread and calls drawFrame with them,
 * passing ratio as drawFrame's mirror argument.
 */
package com.aliyun.preview.render;

class RenderDrawTask implements Runnable {
    final CameraRender render;
    final float ratio;
    final int width;
    final int height;

    RenderDrawTask(CameraRender render, float ratio, int width, int height) {
        this.render = render;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        this.render.drawFrame(this.ratio, this.width, this.height);
    }
}
