/*
 * Declares a pixel buffer held in a ByteBuffer that has a width, height, pixel format and row byte
 * count, can be seen as a Bitmap, and can be flipped or swapped.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface BitmapBuffer {

    /**
     * Nested source that hands out bitmaps and byte or int arrays and takes them back.
     */
    public interface PixelBuffers {
        Bitmap createBitmap(int width, int height, Bitmap.Config config);

        void recycleBitmap(Bitmap bitmap);

        byte[] getBytes(int byteBufSize);

        int[] getInts(int byteBufSize);

        void putInts(int[] intArray);

        void putBytes(byte[] byteArray);

    }

    void setConfig(Bitmap.Config config);

    int getPixelFormat();

    int getWidth();

    int getHeight();

    ByteBuffer getBuffer();

    void flipBuffer();

    Bitmap getBitmap();

    void clear();

    void swapBuffers();

    int getRowBytes();

}
