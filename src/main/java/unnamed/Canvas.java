package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;

/**
 * The drawing surface: J2ME-style Graphics (translate, clip, anchors, drawRegion with transforms)
 * over a java.awt.Graphics2D that draws into {@link #target}.
 * Colours are ARGB; a colour whose alpha byte is 0 is taken as opaque (J2ME setColor(RGB)).
 * Transforms are degrees of rotation; a negative value mirrors horizontally first.
 * Anchors: 4 left, 8 right, 1 horizontal centre, 16 top, 32 bottom, 2 vertical centre.
 */
public class Canvas {

    public final BufferedImage target;
    public Graphics2D g;
    public int translateX, translateY;
    public int width, height;
    /** Global opacity 0..1 for the next drawing calls. */
    public float alpha = 1.0F;
    public int color = 0xFF000000;
    public boolean smooth;
    /** A colour the drawing colours are multiplied by while set (-1: none). */
    public int tint = -1;
    private final ArrayDeque<Object[]> saved = new ArrayDeque<>();

    /** The image this canvas draws into, when it is an image's surface. */
    public Image image;
    private Color clearColor = new Color(0, 0, 0, 0);

    public Canvas(int width, int height) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    /** A canvas that draws into the image. */
    public Canvas(Image image) {
        this(image.image);
        this.image = image;
    }

    private Canvas(BufferedImage target) {
        this.target = target;
        this.width = target.getWidth();
        this.height = target.getHeight();
        reset();
    }

    public void setClearColor(com.badlogic.gdx.graphics.Color c) {
        clearColor = new Color(c.r, c.g, c.b, c.a);
    }

    /** Sets every pixel of the target to the clear colour. */
    public void clear() {
        Graphics2D c = target.createGraphics();
        c.setComposite(AlphaComposite.Src);
        c.setColor(clearColor);
        c.fillRect(0, 0, target.getWidth(), target.getHeight());
        c.dispose();
    }

    /** Starts a frame: clears the saved states, the translation and the clip. */
    public void reset() {
        if (g != null) {
            g.dispose();
        }
        g = target.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        saved.clear();
        translateX = 0;
        translateY = 0;
        alpha = 1.0F;
        setColor(color);
    }

    public void save() {
        saved.push(new Object[] {translateX, translateY, g.getClip(), color, alpha});
    }

    public void restore() {
        if (saved.isEmpty()) {
            return;
        }
        Object[] s = saved.pop();
        setOrigin((Integer) s[0], (Integer) s[1]);
        g.setClip((Shape) s[2]);
        setColor((Integer) s[3]);
        alpha = (Float) s[4];
    }

    public void setColor(int argb) {
        color = argb;
    }

    public void setTint(int argb) {
        tint = argb;
    }

    public void resetTint() {
        tint = -1;
    }

    private void apply() {
        int a = color >>> 24;
        if (a == 0) {
            a = 255;
        }
        int t = tint;
        g.setColor(new Color((color >> 16 & 0xFF) * (t >> 16 & 0xFF) / 255, (color >> 8 & 0xFF) * (t >> 8 & 0xFF) / 255,
            (color & 0xFF) * (t & 0xFF) / 255, Math.round(a * alpha * (t >>> 24) / 255)));
        g.setComposite(AlphaComposite.SrcOver);
    }

    /** Sets the opacity as a percentage (100 opaque). */
    public void setProgress(int percent) {
        alpha = Math.max(0, Math.min(100, percent)) / 100.0F;
    }

    /** Ends a faded stretch (setProgress): opaque again. */
    public void flush() {
        alpha = 1.0F;
    }

    public void translate(int dx, int dy) {
        translateX += dx;
        translateY += dy;
        g.translate(dx, dy);
    }

    /** Moves the origin to (x, y) in target coordinates. */
    public void setOrigin(int x, int y) {
        translate(x - translateX, y - translateY);
    }

    /** Clips to the rectangle, in the current translation. */
    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public void setBounds(int x, int y, int w, int h) {
        setClip(x, y, w, h);
    }

    public void fillRect(float x, float y, float w, float h) {
        apply();
        g.fillRect(Math.round(x), Math.round(y), Math.round(w), Math.round(h));
    }

    public void drawRect(int x, int y, int w, int h) {
        apply();
        g.setStroke(new BasicStroke(1));
        g.drawRect(x, y, w, h);
    }

    public void drawHLine(int x, int y, int w) {
        fillRect(x, y, w, 1);
    }

    /** A rounded bar, as the scroll bars use it. */
    public void drawArc(float x, int y, int w, int h) {
        apply();
        g.fillRoundRect(Math.round(x), y, w, h, w, w);
    }

    /** Draws the whole image at (x, y) with its top-left corner there. */
    public void drawImage(Image img, int x, int y) {
        drawRegion(img, 0, 0, img.width, img.height, 0, x, y, 20);
    }

    /** Draws a region of the image, transformed, placed by the anchor. */
    public void drawRegion(Image img, float sx, float sy, float sw, float sh, int transform, float x, float y, int anchor) {
        boolean quarter = Math.abs(transform) % 180 == 90;
        drawImage(img, sx, sy, sw, sh, transform, x, y, quarter ? sh : sw, quarter ? sw : sh, anchor);
    }

    /** Draws a region of the image scaled to dw x dh (after the transform), placed by the anchor. */
    public void drawImage(Image img, float sx, float sy, float sw, float sh, int transform, float x, float y, float dw, float dh, int anchor) {
        if (img == null || sw <= 0 || sh <= 0 || dw == 0 || dh == 0) {
            return;
        }
        float left = (anchor & 8) != 0 ? x - dw : (anchor & 1) != 0 ? x - dw / 2 : x;
        float top = (anchor & 32) != 0 ? y - dh : (anchor & 2) != 0 ? y - dh / 2 : y;
        int degrees = Math.abs(transform) % 360;
        boolean quarter = degrees % 180 == 90;
        AffineTransform at = new AffineTransform();
        at.translate(left + dw / 2, top + dh / 2);
        at.rotate(Math.toRadians(degrees));
        float w = quarter ? dh : dw;
        float h = quarter ? dw : dh;
        at.scale((transform < 0 ? -w : w) / sw, h / sh);
        at.translate(-sw / 2, -sh / 2);
        // A region past the image's edge is cut to it (a smaller placeholder than the art).
        int pw = Math.min((int) sw, img.width - (int) sx), ph = Math.min((int) sh, img.height - (int) sy);
        if (pw <= 0 || ph <= 0) {
            return;
        }
        BufferedImage part = img.image.getSubimage((int) sx, (int) sy, pw, ph);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, smooth
            ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.drawImage(part, at, null);
    }

    /** Draws text in the font, x and y at its top-left corner. */
    public void drawString(TextRenderer font, String s, int x, int y, int argb) {
        int saved = color;
        setColor(argb);
        apply();
        g.setFont(font.font);
        g.drawString(s, x, y + g.getFontMetrics().getAscent());
        setColor(saved);
    }

    /** Begins a faded stretch (flush ends it): drawn at opacity alpha, never below min. */
    public void setAlpha(float alpha, float min) {
        this.alpha = Math.max(min, Math.min(1.0F, alpha));
    }
}
