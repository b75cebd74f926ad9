// Stand-in for the recognition kit's com.telrofen.recogkitandroid.IdCaptureKitAndroid (the vendor's on-device
// identity document detector and classifier; the kit and its models are not served by any
// registry). Its Result carries what the kit reads on a frame. Without the vendor's models,
// detectId reads the frame plainly: the document is the region whose brightness stands out from the
// frame's border (a card held against a background), its corners are that region's bounding box,
// blur and glare are measured on it, and the kit's classifier scores (document, side, type) are
// not computed: 0, with the side unknown. A frame with no such region is "no document found".
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

public class IdCaptureKitAndroid {

    /** What the kit read on one frame. */
    public static class Result {
        /** The document's corners, null when no document was found. */
        public final Point[] quad;
        /** "front", "back" or another value when the side is unknown. */
        public final String side;
        public final float cls;
        public final float blur;
        public final float glare;
        public final float frontScore;
        public final float backScore;
        public final float idScore;
        public final float passportScore;
        public final String idType;
        public final float docAreaRatio;
        public final float iouScore;

        public Result(Point[] quad, String side, float cls, float blur, float glare, float frontScore,
                      float backScore, float idScore, float passportScore, String idType,
                      float docAreaRatio, float iouScore) {
            this.quad = quad;
            this.side = side;
            this.cls = cls;
            this.blur = blur;
            this.glare = glare;
            this.frontScore = frontScore;
            this.backScore = backScore;
            this.idScore = idScore;
            this.passportScore = passportScore;
            this.idType = idType;
            this.docAreaRatio = docAreaRatio;
            this.iouScore = iouScore;
        }
    }

    /** The frame is read on a grid of at most this many cells a side. */
    private static final int GRID = 96;
    /** How far (in luma, 0..255) a cell must be from the border's mean to belong to the document. */
    private static final int CONTRAST = 40;
    /** The smallest part of the frame a document covers. */
    private static final float MIN_AREA = 0.05f;

    public Result detectId(Bitmap bitmap) {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / GRID);
        int cols = bitmap.getWidth() / step;
        int rows = bitmap.getHeight() / step;
        if (cols < 3 || rows < 3) {
            return noDocument();
        }
        int[][] luma = new int[rows][cols];
        long border = 0;
        int borderCells = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int pixel = bitmap.getPixel(c * step, r * step);
                luma[r][c] = (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
                if (r == 0 || c == 0 || r == rows - 1 || c == cols - 1) {
                    border += luma[r][c];
                    borderCells++;
                }
            }
        }
        int background = (int) (border / borderCells);
        int left = cols, top = rows, right = -1, bottom = -1, found = 0;
        for (int r = 1; r < rows - 1; r++) {
            for (int c = 1; c < cols - 1; c++) {
                if (Math.abs(luma[r][c] - background) >= CONTRAST) {
                    found++;
                    left = Math.min(left, c);
                    right = Math.max(right, c);
                    top = Math.min(top, r);
                    bottom = Math.max(bottom, r);
                }
            }
        }
        if (found < MIN_AREA * rows * cols) {
            return noDocument();
        }
        // Blur: 1 less the region's mean luma step between neighbouring cells, as a part of 64
        // (a sharp card edge or print gives large steps). Glare: the part of the region's cells
        // that are white.
        long steps = 0;
        int white = 0, cells = 0;
        for (int r = top; r <= bottom; r++) {
            for (int c = left; c <= right; c++) {
                if (c < right) steps += Math.abs(luma[r][c + 1] - luma[r][c]);
                if (luma[r][c] >= 250) white++;
                cells++;
            }
        }
        float blur = 1f - Math.min(1f, steps / (float) cells / 64f);
        float glare = white / (float) cells;
        Point[] quad = {
                new Point(left * step, top * step), new Point(right * step, top * step),
                new Point(right * step, bottom * step), new Point(left * step, bottom * step)
        };
        float areaRatio = cells / (float) (rows * cols);
        return new Result(quad, "unknown", 0f, blur, glare, 0f, 0f, 0f, 0f, null, areaRatio, 0f);
    }

    private static Result noDocument() {
        return new Result(null, "unknown", 0f, 1f, 0f, 0f, 0f, 0f, 0f, null, 0f, 0f);
    }
}
