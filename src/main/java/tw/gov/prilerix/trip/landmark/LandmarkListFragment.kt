package tw.gov.prilerix.trip.landmark

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.utils.ViewExtensionsKt
import tw.gov.prilerix.trip.utils.setThrottledClickListener

/**
 * The places of one type (1 attractions, 2 dining, 3 lodging, any other events), with buttons
 * for the other types and a field that narrows the list by name. A card opens the place's detail.
 */
class LandmarkListFragment : BaseFragment() {
    private val listViewModel: LandmarkListViewModel by viewModel()

    override fun getLayoutId() = R.layout.landmark_list_fragment

    override fun initViews() {
        val rvLandmark = getViewById(R.id.rvLandmark) as RecyclerView
        rvLandmark.layoutManager = LinearLayoutManager(context)
        // The type is set before observing starts, so the first load is of this type.
        listViewModel.setLandmarkType(arguments?.getInt("type") ?: 1)
        listViewModel.startObserving()
    }

    override fun initListeners() {
        val etFilter = getViewById(R.id.etFilter) as EditText
        ViewExtensionsKt.setOnTextChange(etFilter) { listViewModel.filter(it) }
        mapOf(R.id.btnAttractions to 1, R.id.btnFood to 2, R.id.btnStay to 3, R.id.btnEvents to 4).forEach { (id, type) ->
            (getViewById(id) as Button).setThrottledClickListener {
                etFilter.setText("")
                listViewModel.setLandmarkType(type)
            }
        }
    }

    override fun initObservers() {
        observe(listViewModel.adapter) { (getViewById(R.id.rvLandmark) as RecyclerView).adapter = it }
        observe(listViewModel.loading) { loadingViewController.setVisible(it) }
        observe(listViewModel.events) { dialogController.showError(it) }
        observe(listViewModel.openPage) { addPage(it) }
    }

    companion object {
        fun newInstance(type: Int): BaseFragment = LandmarkListFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
