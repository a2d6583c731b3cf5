package tw.gov.prilerix.trip.custom

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.utils.setThrottledClickListener

/**
 * Full-screen dialog, in the manner of LandmarkDialogFragment, with the arrival reminder (the
 * reminder's name) or, with isEnd, the server's message text, and a confirm button that dismisses
 * it. The action given to the factory runs when the fragment is destroyed; like
 * LandmarkDialogFragment's, it is not kept across a recreation.
 */
class ReminderDialogFragment : DialogFragment() {
    private var action: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = arguments?.getString("name").orEmpty()
        val isEnd = arguments?.getBoolean("isEnd") ?: false

        val dialogView = LayoutInflater.from(context).inflate(R.layout.reminder_dialog_fragment, null, false)
        dialogView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogView.findViewById<TextView>(R.id.tvReminderName)!!.text =
            if (isEnd) name else getString(R.string.format_reminder, name)
        dialogView.findViewById<Button>(R.id.btnConfirm)!!.setThrottledClickListener { dismiss() }

        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogView)
            window?.setBackgroundDrawable(ColorDrawable(ResourcesCompat.getColor(resources, R.color.dialog_background, null)))
            // MATCH_PARENT in both directions makes the dialog window fill the screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroy() {
        action?.invoke()
        super.onDestroy()
    }

    class Factory {
        /** The id names the reminder or the message; the dialog shows only the text. */
        fun newInstance(id: Int, name: String, isEnd: Boolean, onDismiss: () -> Unit) =
            ReminderDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putBoolean("isEnd", isEnd)
                }
                action = onDismiss
            }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
