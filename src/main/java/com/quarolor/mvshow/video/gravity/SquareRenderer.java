/*
 * Owns the GL state for one layer. The constructor stores the file path and builds the vertex and
 * texture-coordinate buffers. initGl compiles the shaders, looks up their handles and uploads the
 * bitmap, and draw renders the textured quad with the matrix last passed to setMvpMatrix. initGl
 * must run on the GL thread before draw, and until a texture has loaded, draw does nothing.
 */
package com.quarolor.mvshow.video.gravity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one layer image on a 2x2 square centred at the origin, moved by the MVP matrix.
 */
public class SquareRenderer {

    /**
     * Moves each corner by the MVP matrix and passes its texture coordinate through unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}";

    /**
     * GLSL ES fragment shaders have no default float precision, so mediump must be declared; each
     * pixel takes the texture colour at the interpolated coordinate.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}";

    // Triangle strip; bitmap row 0 is the top, so the top corners take t = 0.
    private static final float[] VERTICES = {
            -1f, 1f, 0f,
            -1f, -1f, 0f,
            1f, 1f, 0f,
            1f, -1f, 0f,
    };

    /**
     * Pairs with VERTICES row by row: the top-left corner (-1, 1) takes (0, 0) and the
     * bottom-right corner (1, -1) takes (1, 1).
     */
    private static final float[] TEX_COORDS = {
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };

    private final String path;
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer texCoordBuffer;
    /**
     * Starts as all zeros, which maps every corner to one point, so a matrix must be set before
     * draw shows anything.
     */
    private float[] mvpMatrix = new float[16];

    private int program;
    private int textureId;
    private int positionHandle, texCoordHandle, mvpMatrixHandle, textureHandle;

    public SquareRenderer(Context context, String path) {
        this.path = path;
        vertexBuffer = toBuffer(VERTICES);
        texCoordBuffer = toBuffer(TEX_COORDS);
    }

    private static FloatBuffer toBuffer(float[] values) {
        // Four bytes per float in native byte order, in a direct buffer that GL can read outside
        // the Java heap; VERTICES' 12 floats take 48 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is rewound to 0 so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Builds the program and uploads the layer file as a texture; must run on the GL thread with a
     * current context.
     */
    public void initGl() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // These names must match the attribute and uniform names in the shader sources.
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        textureId = loadTexture(path);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    // A missing or unreadable file leaves the layer without a texture.
    private static int loadTexture(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // glGenTextures never returns 0, so 0 marks a layer with no texture.
            return 0;
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // No mipmaps are uploaded, so the min filter must not be a mipmap mode, or the texture
        // would be incomplete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // GLES 2.0 samples non-power-of-two textures only with CLAMP_TO_EDGE wrapping.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // GL holds its own copy after the upload, so the bitmap's pixels are freed right away.
        bitmap.recycle();
        return ids[0];
    }

    public void setMvpMatrix(float[] mvpMatrix) {
        // Keeps the caller's array itself, so later changes to it show up in the next draw.
        this.mvpMatrix = mvpMatrix;
    }

    public void draw() {
        // Skips layers whose file failed to decode, as well as any draw made before initGl has
        // run.
        if (textureId == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // The stride is 12 bytes, three floats per vertex; texture coordinates use two floats,
        // which is 8 bytes.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer);
        // GLES 2.0 requires the transpose flag to be false.
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Points the sampler at unit 0, the unit made active two lines above.
        GLES20.glUniform1i(textureHandle, 0);
        // Four vertices as a strip form two triangles that cover the square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The arrays are disabled again so draws that follow do not read these attribute pointers.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }
}
