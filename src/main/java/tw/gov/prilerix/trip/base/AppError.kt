package tw.gov.prilerix.trip.base

/**
 * An error a view model posts to its events; MainActivity.showError picks the dialog by subclass.
 */
sealed class AppError {
    object Unknown : AppError()

    class NotLoginError(val cancelAction: (() -> Unit)? = null) : AppError()

    class RequestError(
        val message: String,
        val retryFunction: (() -> Unit)? = null,
        val cancelAction: (() -> Unit)? = null
    ) : AppError()

    class NetworkError(val retryFunction: () -> Unit) : AppError()

    class FunctionError(val retryFunction: () -> Unit) : AppError()

    object Offline : AppError()
}
