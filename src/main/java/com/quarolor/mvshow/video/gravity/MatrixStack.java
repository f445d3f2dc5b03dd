/*
 * Holds model, view and projection matrices for OpenGL drawing and builds their product on
 * request. The model matrix starts as identity and is changed in place by scale and translate.
 * push saves a copy and pop restores it, so transforms made between them are undone. View and
 * projection stay all zero until setLookAt and setOrtho fill them.
 */
package com.quarolor.mvshow.video.gravity;

import android.opengl.Matrix;

import java.util.Arrays;
import java.util.Stack;

public class MatrixStack {

    private float[] viewMatrix;
    private float[] projectionMatrix;
    private float[] modelMatrix;

    private Stack<float[]> stack;

    public MatrixStack(){
        viewMatrix = new float[16]; // fill with 0 by default
        projectionMatrix = new float[16]; // fill with 0 by default
        // set default identity
        modelMatrix = new float[] { 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f };
        stack = new Stack<>();
    }

    public float[] getMvpMatrix(){
        float[] mvpMatrix = new float[16];
        float[] result = new float[16];
        float[] viewModelMatrix = new float[16];
        Matrix.multiplyMM(viewModelMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        // The product is projection × (view × model), so the model transform applies to vertices
        // first.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModelMatrix, 0);
        smooth(mvpMatrix, result);
        return result;
    }

    // blends n into res with a small weight
    protected float[] smooth(float[] n, float[] res) {
        // A null res returns n itself unchanged; otherwise res must be at least as long as n, and
        // each entry keeps 99% of its old value plus about 1% of n, e.g. old 1 and new 0 give
        // 0.99.
        if (res == null) {
            return n;
        }
        for (int i = 0; i < n.length; i++) {
            res[i] = res[i] * 0.99f + n[i] * 0.00999999f;
        }
        return res;
    }

    public void setOrtho(float left, float right, float bot, float top, float near, float far){
        Matrix.orthoM(projectionMatrix, 0, left, right, bot, top, near, far);
    }

    public void pop(){
        // pop without a matching push throws EmptyStackException from java.util.Stack.
        modelMatrix = stack.pop();
    }

    public void push(){
        stack.push(Arrays.copyOf(modelMatrix, 16));
    }

    public void scale(float x, float y, float z){
        Matrix.scaleM(modelMatrix, 0, x, y, z);
    }

    public void setLookAt(float eyeX, float eyeY, float eyeZ, float lookX, float lookY, float lookZ, float upX, float upY, float upZ){
        Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ);
    }

    public void translate(float x, float y, float z){
        Matrix.translateM(modelMatrix, 0, x, y, z);
    }

}
