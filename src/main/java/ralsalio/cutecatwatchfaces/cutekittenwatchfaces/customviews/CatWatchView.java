/*
 * Draws a watch-face preview in onDraw from plain fields: the face image at full size, the current
 * time in the centre, two complication circles with icons lower down, and four corner shortcut
 * icons. Every setter only changes a field and calls invalidate. Calls may therefore come in any
 * order, and the next frame reflects all of them. Faces and icons are resource ids, and 0 means
 * nothing is drawn in that place.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Preview of the watch: the face, the time, the two complications and the four shortcuts. */
public final class CatWatchView extends View {
    /**
     * Palette indexed with a modulo in updateComplications, so any non-negative color index is
     * valid. For example, 7 gives COLORS[2], cyan.
     */
    private static final int[] COLORS = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GREEN};
    private static final Typeface[] FONTS = {Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE};

    public boolean is24Hour;
    public int faceRes;
    public int leftRes;
    public int rightRes;
    public int complicationColor = Color.WHITE;
    public int complicationStyle;
    public boolean complicationsHidden;
    /** Top left, top right, bottom left, bottom right. */
    public final int[] shortcutRes = new int[4];
    public boolean shortcutsHidden;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CatWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** A face is named by its image in drawable/. */
    public static int faceDrawable(Context context, String url) {
        return context.getResources().getIdentifier(url, "drawable", context.getPackageName());
    }

    public void setFace(String url) {
        faceRes = faceDrawable(getContext(), url);
        invalidate();
    }

    public String timeText() {
        // Creates a new formatter on each call. The 12-hour pattern hh has no AM/PM marker, so
        // 14:05 shows as 02:05.
        return new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault()).format(new Date());
    }

    /** isLeft and index tell which slot was just picked; both slots are drawn from leftRes and rightRes. */
    public void updateComplications(int leftRes, int rightRes, int color, boolean isLeft, int index, int style,
            int font) {
        this.leftRes = leftRes;
        this.rightRes = rightRes;
        complicationColor = COLORS[color % COLORS.length];
        complicationStyle = style;
        // The font index wraps the same way as the color index; for example, 4 selects FONTS[1],
        // serif.
        paint.setTypeface(FONTS[font % FONTS.length]);
        invalidate();
    }

    public void setToggleChecked(boolean hidden) {
        complicationsHidden = hidden;
        invalidate();
    }

    public void setTopLeft(int res) {
        setShortcut(0, res);
    }

    public void setTopRight(int res) {
        setShortcut(1, res);
    }

    public void setBottomLeft(int res) {
        setShortcut(2, res);
    }

    public void setBottomRight(int res) {
        setShortcut(3, res);
    }

    private void setShortcut(int slot, int res) {
        shortcutRes[slot] = res;
        invalidate();
    }

    public void setSwitchChecked(boolean hidden) {
        shortcutsHidden = hidden;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        drawIcon(canvas, faceRes, 0, 0, w);
        paint.setColor(Color.WHITE);
        // Text size is a sixth of the height, e.g. 60 px for a 360 px view. The text is centred
        // horizontally because of the CENTER alignment set in the constructor.
        paint.setTextSize(h / 6f);
        canvas.drawText(timeText(), w / 2f, h / 2f, paint);
        // Icon size is a sixth of the width; for w = 360, slot = 60.
        int slot = w / 6;
        if (!complicationsHidden) {
            paint.setColor(complicationColor);
            // Style 0 draws rings and any other value draws filled discs. The style is reset to
            // FILL just after, so the next frame's time text is not drawn as an outline.
            paint.setStyle(complicationStyle == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
            for (int x : new int[] {w / 4, 3 * w / 4}) {
                // Centres sit at a quarter and three quarters of the width, at 70% of the height,
                // with radius 0.6 slot. With w = h = 360 that gives (90, 252) and (270, 252),
                // radius 36.
                canvas.drawCircle(x, 0.7f * h, slot * 0.6f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // Each icon is centred in its circle. In the 360 px example the left icon's left edge
            // is 90 - 30 = 60 and its top is 252 - 30 = 222.
            drawIcon(canvas, leftRes, w / 4 - slot / 2, (int) (0.7f * h) - slot / 2, slot);
            drawIcon(canvas, rightRes, 3 * w / 4 - slot / 2, (int) (0.7f * h) - slot / 2, slot);
        }
        if (!shortcutsHidden) {
            for (int i = 0; i < 4; i++) {
                // Even slots go on the left and odd slots on the right; slots 0 and 1 are at the
                // top, 2 and 3 at the bottom. For w = h = 360 the left and top offsets are 30, and
                // the right and bottom offsets are 360 - 90 = 270.
                drawIcon(canvas, shortcutRes[i], i % 2 == 0 ? slot / 2 : w - 3 * slot / 2,
                        i < 2 ? slot / 2 : h - 3 * slot / 2, slot);
            }
        }
    }

    private void drawIcon(Canvas canvas, int res, int left, int top, int size) {
        // Keeps unset slots empty, since getDrawable cannot resolve id 0.
        if (res == 0) {
            return;
        }
        Drawable icon = getContext().getDrawable(res);
        icon.setBounds(left, top, left + size, top + size);
        icon.draw(canvas);
    }
}
