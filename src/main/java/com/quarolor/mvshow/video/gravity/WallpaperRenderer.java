/*
 * Draws a GravityWallpaper as a stack of layers that slide with device tilt. The accelerometer
 * listener, registered in the constructor, updates offsetX and offsetY. Each frame scales every
 * layer by 1.2 and shifts it by the offset times that layer's xRatio or yRatio divided by 100,
 * drawing layers in index order with alpha blending. pause and resume detach and reattach the
 * sensor. setWallpaper empties the layer array so onDrawFrame rebuilds it.
 */
package com.quarolor.mvshow.video.gravity;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WallpaperRenderer implements GLSurfaceView.Renderer {

    Context context;

    private GravitySensor sensor;
    private MatrixStack matrixStack;
    private GravityWallpaper wallpaper;
    SquareRenderer[] layers;

    float offsetX, offsetY;
    float threshold = 0.3f;

    public WallpaperRenderer(Context context, GravityWallpaper wallpaper){
        this.context = context;
        matrixStack = new MatrixStack();
        sensor = new GravitySensor(context);
        bindSensorListener();
        sensor.register();
        this.wallpaper = wallpaper;
        loadLayers();
    }

    private void onTilt(float tiltX, float tiltY, float[] values){
        // Readings whose squared distance from the current offset is under 0.3 (about 0.55 units)
        // are dropped.
        if(Math.pow(values[0]-offsetX,2) + Math.pow(values[1]-offsetY,2)< threshold) return;
        // Accepted readings are rounded to three decimals: 2.34567 becomes round(2345.67) = 2346,
        // then 2.346.
        offsetX = Math.round(values[0] * 1000) / 1000f;
        offsetY = Math.round(values[1] * 1000) / 1000f;
    }

    private void bindSensorListener(){
        GravitySensor.TiltListener listener = (tiltX, tiltY, values) -> onTilt(tiltX, tiltY, values);
        sensor.setListener(listener);
    }

    public void loadLayers() {
        // One renderer per depth level, each reading its layer cache path; their initGl calls
        // happen later in onSurfaceCreated.
        layers = new SquareRenderer[wallpaper.depth];
        for (int i=0; i<wallpaper.depth; i++) {
            layers[i] = new SquareRenderer(context, wallpaper.getLayerCachePath(context, i));
        }
    }

    public void pause(){
        sensor.unregister();
    }

    public void resume(){
        sensor.register();
    }

    public void setWallpaper(GravityWallpaper wallpaper){
        this.wallpaper = wallpaper;
        Arrays.fill(layers, null);
        // The fresh array is all null, which onDrawFrame detects and fills.
        layers = new SquareRenderer[wallpaper.depth];
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        for (int i=0; i<layers.length; i++) {
            // layers cleared by setWallpaper are created one per frame
            if (layers[i] == null) {
                layers[i] = new SquareRenderer(context, wallpaper.getLayerCachePath(context, i));
                layers[i].initGl();
                // Returning ends the frame early: with depth 3, the first frame after setWallpaper
                // only builds layer 0, the second draws layer 0 and builds layer 1, and the fourth
                // is the first to draw all three.
                return;
            }
            matrixStack.push();
            // z is scaled by 0, so each layer is flattened onto the z=0 plane.
            matrixStack.scale(1.2f, 1.2f, 0f);
            // E.g. offsetX 2.0 with xRatio 15 shifts the layer by 2.0 × 15 / 100 = 0.3 units; push
            // and pop keep these transforms from adding up across layers.
            float x = offsetX * wallpaper.imageGroup.get(i).xRatio / 100;
            float y = offsetY * wallpaper.imageGroup.get(i).yRatio / 100;
            matrixStack.translate(x, y, 0f);
            layers[i].setMvpMatrix(matrixStack.getMvpMatrix());
            layers[i].draw();
            matrixStack.pop();
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // E.g. a 1080×1920 surface gives ratio 0.5625, so x spans −0.5625 to 0.5625 and y spans −1
        // to 1.
        float ratio = width / (float) height;
        final float near = 1f, far = 30f, size = 1f;
        matrixStack.setOrtho(-size * ratio, size * ratio, -size, size, near, far);
        // The eye sits at z=5 looking at the origin, so the flattened layers lie 5 units away,
        // inside the near 1 to far 30 range.
        matrixStack.setLookAt(0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        // Every slot must hold a renderer here, as loadLayers leaves it.
        for (int i=0; i<layers.length; i++) {
            layers[i].initGl();
        }
    }

}
