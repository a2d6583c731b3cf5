package tw.gov.prilerix.trip.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import tw.gov.prilerix.taiwantrip.R

/**
 * A FrameLayout that clips its top and bottom corners. A positive radius rounds the corners, a
 * negative one cuts a quarter circle of that size into them (the notch where two cards of a list
 * meet at a divider), and 0 leaves them square. Setting radius sets both.
 */
class RoundFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var radius: Float = 0f
        set(value) {
            field = value
            topRadius = value
            bottomRadius = value
        }

    var topRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bottomRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val bounds = RectF()
    private val clip = Path()
    private val notch = Path()

    init {
        // The background is clipped too, so draw() must run even without one.
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout)
        radius = typedArray.getDimension(R.styleable.RoundFrameLayout_radius, 0f)
        topRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_topRadius, radius)
        bottomRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_bottomRadius, radius)
        typedArray.recycle()
    }

    override fun draw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val top = topRadius.coerceAtLeast(0f)
        val bottom = bottomRadius.coerceAtLeast(0f)
        bounds.set(0f, 0f, width, height)
        clip.reset()
        clip.addRoundRect(bounds, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
        if (topRadius < 0f) {
            cut(0f, 0f, -topRadius)
            cut(width, 0f, -topRadius)
        }
        if (bottomRadius < 0f) {
            cut(0f, height, -bottomRadius)
            cut(width, height, -bottomRadius)
        }

        val count = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }

    private fun cut(x: Float, y: Float, radius: Float) {
        notch.reset()
        notch.addCircle(x, y, radius, Path.Direction.CW)
        clip.op(notch, Path.Op.DIFFERENCE)
    }
}
