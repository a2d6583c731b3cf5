/*
 * Measures how many lines a TextView's current text needs at its current width. It then animates
 * maxLines to that count or to a given count.
 */
package tw.gov.prilerix.trip.utils

import android.animation.ValueAnimator
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

fun TextView.measureLineCount():Int {
    // The text is laid out inside the padding, as the view lays it out.
    val textWidth = width - compoundPaddingLeft - compoundPaddingRight
    val staticLayout =
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder
                .obtain(text, 0, text.length, paint, textWidth)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .build()
        } else StaticLayout(
            text, 0, text.length, paint, textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra,
            includeFontPadding, ellipsize, textWidth
        )
    return staticLayout.lineCount
}

fun TextView.setMaxLineWithAnimation(lines: Int = -1){
    val currentLine = maxLines
    // The default -1 means show the full text. For example, going from maxLines 3 to 12 measured
    // lines animates 3 to 12 over 200ms. A target under 10 lines takes 50ms.
    val targetLines = if (lines == -1) measureLineCount() else lines
    ValueAnimator.ofInt(currentLine, targetLines).apply {
        addUpdateListener {
            maxLines = it.animatedValue as Int
        }
        duration = if (targetLines < 10) 50L else 200L
    }.start()
}
