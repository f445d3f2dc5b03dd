/*
 * Builds placeholder media in memory: image fills a 72x128 picture with one colour whose hue comes
 * from the low byte of the path's hash code, then encodes it with ImageIO in the named format. mp4
 * packs a single-frame 16x16 H.264 stream, coded with Bits and wrapped by nal, into MP4 boxes
 * assembled by box and data. It calls moov twice because the stco chunk offset depends on moov's
 * own size, which the first call, with offset 0, measures.
 */
package com.quarolor.mvshow.video.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Part of the test stand-in for the app's backend (see FakeBackend): the placeholder media it
 * serves, made at run time. Images are small solid-colour JPEG/PNG files (the colour follows the
 * path, so different items look different); the video is a one-frame 16x16 H.264 MP4.
 */
final class Media {

    private Media() {
    }

    static byte[] image(String path, String format) throws IOException {
        int w = 72, h = 128;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** ftyp + moov + mdat holding one IDR frame made of a single I_PCM macroblock. */
    static byte[] mp4() {
        Bits sps = new Bits();
        sps.u(8, 66); sps.u(8, 0xC0); sps.u(8, 10);         // baseline, level 1.0
        sps.ue(0); sps.ue(0); sps.ue(2); sps.ue(1); sps.u(1, 0);
        sps.ue(0); sps.ue(0);                                // 1x1 macroblocks
        sps.u(1, 1); sps.u(1, 1); sps.u(1, 0); sps.u(1, 0);
        byte[] spsNal = nal(0x67, sps.trailing());
        Bits pps = new Bits();
        pps.ue(0); pps.ue(0); pps.u(1, 0); pps.u(1, 0); pps.ue(0); pps.ue(0); pps.ue(0);
        pps.u(1, 0); pps.u(2, 0); pps.se(0); pps.se(0); pps.se(0); pps.u(1, 0); pps.u(1, 0); pps.u(1, 0);
        byte[] ppsNal = nal(0x68, pps.trailing());
        Bits slice = new Bits();
        slice.ue(0); slice.ue(7); slice.ue(0); slice.u(4, 0); slice.ue(0);   // IDR, I slice
        slice.u(1, 0); slice.u(1, 0); slice.se(0);
        slice.ue(25);                                        // I_PCM
        slice.alignZero();
        for (int k = 0; k < 256; k++) slice.u(8, 0x60);
        for (int k = 0; k < 64; k++) slice.u(8, 0x90);
        for (int k = 0; k < 64; k++) slice.u(8, 0xB0);
        byte[] sliceNal = nal(0x65, slice.trailing());
        byte[] sample = data(sliceNal.length, sliceNal);

        byte[] ftyp = box("ftyp", data("isom", 0x200, "isomiso2avc1mp41"));
        byte[] moov = moov(spsNal, ppsNal, sample.length, 0);
        moov = moov(spsNal, ppsNal, sample.length, ftyp.length + moov.length + 8);
        return data(ftyp, moov, box("mdat", sample));
    }

    private static byte[] moov(byte[] sps, byte[] pps, int sampleSize, int offset) {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", data(0, 0, 0, 1000, 1000, 0x10000, (short) 0x100, (short) 0, 0, 0,
                matrix, new int[6], 2));
        byte[] tkhd = box("tkhd", data(3, 0, 0, 1, 0, 1000, 0, 0, (short) 0, (short) 0, (short) 0, (short) 0,
                matrix, 16 << 16, 16 << 16));
        byte[] mdhd = box("mdhd", data(0, 0, 0, 1000, 1000, (short) 0x55C4, (short) 0));
        byte[] hdlr = box("hdlr", data(0, 0, "vide", 0, 0, 0, "VideoHandler\0"));
        byte[] vmhd = box("vmhd", data(1, (short) 0, (short) 0, (short) 0, (short) 0));
        byte[] dinf = box("dinf", box("dref", data(0, 1, box("url ", data(1)))));
        byte[] avcC = box("avcC", data((byte) 1, (byte) 66, (byte) 0xC0, (byte) 10, (byte) 0xFF, (byte) 0xE1,
                (short) sps.length, sps, (byte) 1, (short) pps.length, pps));
        byte[] avc1 = box("avc1", data(0, (short) 0, (short) 1, (short) 0, (short) 0, 0, 0, 0,
                (short) 16, (short) 16, 0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1, avcC));
        byte[] stbl = box("stbl", data(
                box("stsd", data(0, 1, avc1)),
                box("stts", data(0, 1, 1, 1000)),
                box("stss", data(0, 1, 1)),
                box("stsc", data(0, 1, 1, 1, 1)),
                box("stsz", data(0, 0, 1, sampleSize)),
                box("stco", data(0, 1, offset))));
        byte[] minf = box("minf", data(vmhd, dinf, stbl));
        byte[] trak = box("trak", data(tkhd, box("mdia", data(mdhd, hdlr, minf))));
        return box("moov", data(mvhd, trak));
    }

    private static byte[] box(String type, byte[] payload) {
        return data(8 + payload.length, type, payload);
    }

    /** Integer: 4 bytes, Short: 2, Byte: 1, int[]: 4 bytes each, byte[] and ASCII String as they are. */
    private static byte[] data(Object... fields) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (Object f : fields) {
            if (f instanceof Integer) {
                int v = (Integer) f;
                o.write(v >>> 24); o.write(v >>> 16); o.write(v >>> 8); o.write(v);
            } else if (f instanceof Short) {
                short v = (Short) f;
                o.write(v >>> 8); o.write(v);
            } else if (f instanceof Byte) {
                o.write((Byte) f);
            } else if (f instanceof int[]) {
                for (int v : (int[]) f) o.writeBytes(data(v));
            } else if (f instanceof String) {
                o.writeBytes(((String) f).getBytes(StandardCharsets.US_ASCII));
            } else {
                o.writeBytes((byte[]) f);
            }
        }
        return o.toByteArray();
    }

    /** NAL unit with emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xff) <= 3) {
                o.write(3);
                zeros = 0;
            }
            o.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return o.toByteArray();
    }

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur;
        private int n;

        void u(int bits, int v) {
            for (int k = bits - 1; k >= 0; k--) {
                cur = (cur << 1) | ((v >> k) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void se(int v) {
            ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        void alignZero() {
            while (n != 0) u(1, 0);
        }

        byte[] trailing() {
            u(1, 1);
            alignZero();
            return out.toByteArray();
        }
    }
}
