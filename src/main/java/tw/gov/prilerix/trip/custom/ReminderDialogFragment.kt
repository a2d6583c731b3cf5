package tw.gov.prilerix.trip.custom

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tw.gov.prilerix.taiwantrip.R

/**
 * The arrival reminder (the reminder's name) or, with isEnd, the server's message text, with a
 * confirm button. The action given to the factory runs when the fragment is destroyed; like
 * LandmarkDialogFragment's, it is not kept across a recreation.
 */
class ReminderDialogFragment : DialogFragment() {
    private var action: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = arguments?.getString("name").orEmpty()
        val isEnd = arguments?.getBoolean("isEnd") ?: false
        return AlertDialog.Builder(requireContext())
            .setMessage(if (isEnd) name else getString(R.string.format_reminder, name))
            .setPositiveButton(R.string.alert_button_confirm) { _, _ -> }
            .create()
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
