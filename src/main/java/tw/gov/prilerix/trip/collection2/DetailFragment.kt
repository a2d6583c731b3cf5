/*
 * Shows one place's detail. initViews reads the id and type from the arguments and passes them to
 * CollectionViewModel, and showDetail draws each Detail the view model posts. showDetail rebuilds
 * its three child lists (images, bus stops, related places) from scratch. The collection button
 * goes through the view model, which reloads the detail, so the button label is set again after
 * each change. Each related place opens a new DetailFragment with this page's type.
 */
package tw.gov.prilerix.trip.collection2

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.model2.Detail
import tw.gov.prilerix.trip.utils.bindImage
import tw.gov.prilerix.trip.utils.setThrottledClickListener

/**
 * A place's detail (type 1 landmark, 2 dining, 3 lodging, any other event): name, header image,
 * address, opening time, phone, summary, images, the bus stops near it and related places of
 * the same type, each opening its own detail; and the collection button.
 */
class DetailFragment : BaseFragment() {
    private val detailViewModel: CollectionViewModel by viewModel()

    override fun getLayoutId() = R.layout.detail_fragment

    override fun initViews() {
        // Missing arguments give id 0 and type 0; in the view model, type 0 falls to the event
        // branch.
        detailViewModel.start(arguments?.getInt("id") ?: 0, arguments?.getInt("type") ?: 0)
    }

    override fun initListeners() {
        (getViewById(R.id.btnCollection) as Button).setThrottledClickListener { detailViewModel.toggleCollection() }
    }

    override fun initObservers() {
        observe(detailViewModel.detail) { showDetail(it) }
        observe(detailViewModel.loading) { loadingViewController.setVisible(it) }
        observe(detailViewModel.events) { dialogController.showError(it) }
    }

    private fun showDetail(detail: Detail) {
        (getViewById(R.id.ivHeader) as ImageView).bindImage(detail.headerImage)
        (getViewById(R.id.tvName) as TextView).text = detail.name
        (getViewById(R.id.btnCollection) as Button).setText(
            if (detail.isCollection == 1) R.string.detail_collection_remove else R.string.detail_collection_add)
        (getViewById(R.id.tvAddress) as TextView).text = getString(R.string.detail_address, detail.address ?: "")
        (getViewById(R.id.tvOpenTime) as TextView).text = getString(R.string.detail_open_time, detail.openTime ?: "")
        (getViewById(R.id.tvTel) as TextView).text = getString(R.string.detail_tel, detail.tel ?: "")
        (getViewById(R.id.tvSummary) as TextView).text = detail.summary

        val llImages = getViewById(R.id.llImages) as LinearLayout
        // showDetail runs again after every reload, so the old children must be removed or the
        // images would be added a second time.
        llImages.removeAllViews()
        // 120 dp in pixels. At density 2.0 this is 240, so each image is 240 by 160 pixels with a
        // 16-pixel end margin.
        val size = (120 * resources.displayMetrics.density).toInt()
        detail.imageList?.forEach { image ->
            llImages.addView(ImageView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size * 2 / 3).apply { marginEnd = size / 15 }
                scaleType = ImageView.ScaleType.CENTER_CROP
                bindImage(image.imagePath)
            })
        }

        val llBusStops = getViewById(R.id.llBusStops) as LinearLayout
        llBusStops.removeAllViews()
        detail.busStopList?.forEach { stop ->
            llBusStops.addView(TextView(context).apply {
                // The bus stop format is filled with the stop name, the route name and the
                // destination stop name, in that order.
                text = getString(R.string.detail_bus_stop, stop.stopName, stop.routeName, stop.destinationStopName)
            })
        }

        val llMoreInfo = getViewById(R.id.llMoreInfo) as LinearLayout
        llMoreInfo.removeAllViews()
        // The type comes from this page's arguments, not from the detail, so every related place
        // opens with the same type as the current page.
        val type = arguments?.getInt("type") ?: 0
        detail.moreInfoList?.forEach { info ->
            llMoreInfo.addView(TextView(context).apply {
                text = info.name
                setPadding(0, size / 15, 0, size / 15)
                // A related place with no id opens with id 0.
                setThrottledClickListener { addPage(newInstance(info.id ?: 0, type)) }
            })
        }
    }

    companion object {
        /**
         * The keys "id" and "type" must match those read in initViews and showDetail.
         */
        fun newInstance(id: Int, type: Int): BaseFragment = DetailFragment().apply {
            arguments = Bundle().apply {
                putInt("id", id)
                putInt("type", type)
            }
        }
    }
}
