// Stand-in for the LuckyWheel view library: a wheel of one coloured slice per item, with a centre image
// and a cursor at the top, that spins a number of whole turns and on to a target slice.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor;
    private int textColor;
    private Drawable centerImage;
    private Drawable cursorImage;
    private List<LuckyItem> items = new ArrayList<>();
    private int round;
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        // The attribute set goes only to View here, whereas the library's view also reads its own
        // XML attributes, such as the wheel colours and images.
        super(context, attrs);
    }

    public void setLuckyWheelBackgrouldColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setLuckyWheelTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setLuckyWheelCenterImage(Drawable drawable) {
        centerImage = drawable;
        invalidate();
    }

    public void setLuckyWheelCursorImage(int drawableId) {
        cursorImage = getContext().getDrawable(drawableId);
        invalidate();
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel round times and on until slice index (counted from 1) is under the cursor. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        float target = round * 360f + 360f - ((index - 1) * sweep + sweep / 2);
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        float inner = radius * 0.92f;
        RectF wheel = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float sweep = 360f / items.size();
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float start = -90 + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(wheel, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            int x = (int) (cx + Math.cos(middle) * inner * 0.65);
            int y = (int) (cy + Math.sin(middle) * inner * 0.65);
            if (item.icon != 0) {
                int half = (int) (inner * 0.12f);
                Drawable icon = getContext().getDrawable(item.icon);
                icon.setBounds(x - half, y - half, x + half, y + half);
                icon.draw(canvas);
            }
            if (item.text != null) {
                paint.setColor(textColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(item.text, x, y, paint);
            }
        }
        canvas.restore();

        if (centerImage != null) {
            int half = (int) (radius * 0.2f);
            centerImage.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            centerImage.draw(canvas);
        }
        if (cursorImage != null) {
            int half = (int) (radius * 0.1f);
            cursorImage.setBounds((int) cx - half, (int) (cy - radius), (int) cx + half, (int) (cy - radius) + 2 * half);
            cursorImage.draw(canvas);
        }
    }
}
