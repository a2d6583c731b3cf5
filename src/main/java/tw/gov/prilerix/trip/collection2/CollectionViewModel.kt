package tw.gov.prilerix.trip.collection2

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.model2.Detail

/**
 * One place's detail: by type it loads a landmark (1), dining (2), lodging (3) or, for any other
 * type, an event, and turns the reply into a Detail. The place can be added to or removed from
 * the user's collection when logged in.
 */
class CollectionViewModel(private val repository: TripRepository) : BaseViewModel() {
    val detail = MutableLiveData<Detail>()

    private var id = 0
    private var type = 0

    fun start(id: Int, type: Int) {
        this.id = id
        this.type = type
        loadDetail()
    }

    private fun loadDetail() {
        val reply = when (type) {
            1 -> repository.getLandmark(id)
            2 -> repository.getDining(id)
            3 -> repository.getMinsue(id)
            else -> repository.getEvent(id)
        }
        disposables.add(reply
            .map { Detail.FACTORY.parse(it.body()) }
            .doOnSubscribe { loading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> loading.value = false }
            .subscribe({
                if (it.result != 1) events.value = AppError.RequestError(it.message ?: "", { loadDetail() })
                else detail.value = it
            }, {
                events.value = AppError.NetworkError { loadDetail() }
            }))
    }

    /** Adds the place to the collection, or removes it when it is in already; then reloads. */
    fun toggleCollection() {
        if (!repository.isLoggedIn()) {
            events.value = AppError.NotLoginError {}
            return
        }
        val insert = if (detail.value?.isCollection == 1) 0 else 1
        disposables.add(repository.setCollection(type, id, insert)
            .doOnSubscribe { loading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> loading.value = false }
            .subscribe({ loadDetail() }, {
                events.value = AppError.NetworkError { toggleCollection() }
            }))
    }
}
