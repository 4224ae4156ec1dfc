/*
 * Shows driving-school dealers on a map and in a bottom-sheet list, looked up by a passed city, a
 * place picked in the Places autocomplete overlay, or the device position. The location chain runs
 * requestPermissionLocation, then onConnected or the settings check, then startLocationUpdates,
 * and the first fix in onLocationChanged is geocoded in getCity before updates stop. Every lookup
 * ends in fetchLocateUsDealerList, whose observer fills the count text, markers, dealerListForKm
 * and, through the view model's showBottomSheet callback, the list adapter. Km chips filter that
 * stored list through filterDealerList, and permission or settings dialogs re-enter the chain
 * through onRequestPermissionsResult and onActivityResult.
 */
package com.zenromex.customer.views.bottom_view.locate_us

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.Constants
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.bottom_view.enquire.ViewModelEnquire
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.fragment.CourseInterestedFragment
import com.zenromex.customer.views.fragment.MyProfileFragment
import com.zenromex.customer.views.fragment.NotificationFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel

import java.io.IOException
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Acts as the map, client-connection, settings-result and location listener and as the dealer-row
 * click listener, so every callback lands on this one instance and shares its fields.
 */
class LocateUsFragment : BaseFragment<LocateUsViewModel>(), OnMapReadyCallback,
        DealerItemClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>,
        LocationListener {

    companion object {
        /**
         * Returns an instance with no arguments, so the location chain starts and, once a fix
         * arrives, getCity fetches the default city.
         */
        fun getInstance(): LocateUsFragment = LocateUsFragment()
    }

    /**
     * Holds the UseMyLocation argument as text; a missing argument becomes the string "null"
     * through toString, so the equals checks in getCity and the list observer simply do not match.
     */
    lateinit var UseMyLocation: String
    private val treasureTracking by inject<TreasureTracking>()
    /**
     * Rebuilt on each chip tap from the full list, so filters never stack: a 5 km tap after a 10
     * km tap still starts from every dealer.
     */
    private lateinit var filterDealerListForKm: ArrayList<DealerList>
    /**
     * Created by the showBottomSheet callback and null until the first list arrives, so the
     * refresh in filterDealerList is skipped before then.
     */
    private var rvAdapterDealer: RvAdapterDealer? = null
    private var dealerCityName: String? = null
    /**
     * Locality of the last geocoded fix; null when the geocoder returns no address or no locality.
     */
    private var cityName: String? = null
    private var mGoogleMap: GoogleMap? = null
    private val viewModelEnquire by sharedViewModel<ViewModelEnquire>()
    /**
     * Request codes 3, 2 and 1 are distinct so onActivityResult and onRequestPermissionsResult can
     * tell the autocomplete result, the permission answer and the settings dialog apart.
     */
    private val requestCodeAutoComplete = 3
    /**
     * Activity-scoped, so the showBottomSheet callback and dealerListData set from here live on
     * the instance other fragments of the same activity receive.
     */
    private val viewModelLocateUs by sharedViewModel<LocateUsViewModel>()
    private val sp by inject<ApplicationPreference>()
    /**
     * Full dealer list from the last 200 response; the km chips always filter this, never the
     * filtered copy.
     */
    var dealerListForKm: ArrayList<DealerList>? = null
    /**
     * Result code for location and GPS settings request
     */
    private val LOCATION_REQUEST = 2
    private val REQUEST_CHECK_SETTINGS = 1
    /**
     * Location classes and interfaces
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Set by createLocationRequest and read by buildLocationSettingsRequest and
     * startLocationUpdates; being lateinit, these reads need requestPermissionLocation to have run
     * once.
     */
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationSettingsRequest: LocationSettingsRequest
    private var mCurrentLocation: Location? = null
    /**
     * Constants for location update parameters
     */
    // how often the app should request a location update while in the foreground; 10 seconds
    private val INTERVAL: Long = 10 * 1000
    // fastest rate for active location updates
    private val FASTEST_INTERVAL: Long = INTERVAL / 2
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    private val dashBoardViewModel by sharedViewModel<DashBoardViewModel>()
    /**
     * Set to "navigator" by the locate button and not cleared anywhere in this class, so from then
     * on getCity fetches by the device position and each 200 response rebuilds the km chips.
     */
    var navigator:String? = null
    /**
     * Shown by the locate button and dismissed by stopLocationUpdates, which runs after the first
     * fix and on pause.
     */
    private var progressDialog: ProgressDialog? = null
    private val TAG = "LocateUsFragment"
    /**
     * Hands BaseFragment the same shared instance this class uses everywhere.
     */
    override fun getViewModel(): LocateUsViewModel {
            return this.viewModelLocateUs
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * If network is not connecting
         */
        if (!NetworkUtils.isNetworkConnected(context)) {
            context?.showToast(getString(R.string.check_internet_connection))
        }
        setProgressBar()

        /**
         * Send location name to Treasure
         */
        val selectedCityName = arguments?.getString("cityName") ?: "Delhi"
        // Logs a locate click with the city from the arguments, or the fixed default when none was
        // passed.
        treasureTracking.addEvent(
            selectedCityName,
            TreasureConstant.EventLabel.LocateClick,
            TreasureConstant.EventCategory.LOCATE_CLICK,
            TreasureConstant.EventAction.CLICK

        )

        /**
         *  Show Bottom Sheet
         */
        viewModelLocateUs.showBottomSheet = {
            dealerListForKm = it
            if (dealerListForKm!!.size >= 0) {
                // This callback runs for every list the observer delivers, including the empty
                // list sent for a non-200 code; it shows the sheet, writes the count and builds a
                // fresh adapter around the given list.
                view.findViewById<NestedScrollView>(R.id.bottomSheet).visibility = View.VISIBLE
                // Exactly one dealer takes the singular string; 0, or 2 and more, take the plural,
                // so an empty list reads as 0 followed by the plural text.
                if (it.size == 1)
                    view.findViewById<TextView>(R.id.tvOutletCount).text =
                        it.size.toString() + getString(R.string.drivingSchoolNearYou)
                else
                    view.findViewById<TextView>(R.id.tvOutletCount).text =
                        it.size.toString() + getString(R.string.drivingSchoolsNear)

                view.findViewById<RecyclerView>(R.id.recyclerViewDealer)?.run {
                    isNestedScrollingEnabled = false
                    layoutManager =
                        LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                    // A new adapter on each delivery, with this fragment as row listener; it
                    // replaces the adapter that filterDealerList later refreshes.
                    rvAdapterDealer = RvAdapterDealer(this.context, dealerListForKm!!, this@LocateUsFragment)
                    adapter = rvAdapterDealer
                }
            } else {
                view.findViewById<NestedScrollView>(R.id.bottomSheet).visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_locate_us, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the activity toolbar while this screen shows; nothing in this class makes it
        // visible again.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
        // Places must be initialized before the autocomplete intent is built in the city field's
        // click handler; the key comes from preferences and initialization happens only once per
        // process.
        if (!Places.isInitialized()) {
            Places.initialize(
                context!!, sp.getGoogleMapKey(), Locale.getDefault()
            )
        }

        /**
         * Navigate to Profile Fragment on Profile button click
         */
        if(sp.userLogin == false){
            // A logged-out user gets the plain icon and a tap opens login; a logged-in user gets
            // the other icon and a tap replaces this screen with the profile.
            view!!.findViewById<ImageView>(R.id.ivProfile).setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.user_profile_icon))
            view!!.findViewById<ImageView>(R.id.ivProfile).setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
            }
        }else{
            view!!.findViewById<ImageView>(R.id.ivProfile).setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.person_blue))
            view!!.findViewById<ImageView>(R.id.ivProfile)?.run {
                setOnClickListener {
                    dashBoardViewModel.replaceFragment(
                            fragmentManager!!,
                            MyProfileFragment(),
                            "MyProfile"
                    )
                }
            }
        }
        /**
         * Keypad Button : Navigate to Home Screen
         */
        view!!.findViewById<ImageView>(R.id.toolbarKeyPad).setOnClickListener {
            dashBoardViewModel.replaceFragment(
                activity!!.supportFragmentManager,
                HomeFragment.getInstance(),
                "Home_fragment"
            )
        }
        /**
         * Notification Fragment
         */
        view!!.findViewById<ImageView>(R.id.notificationMenuBar).setOnClickListener {
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                NotificationFragment.getInstance(),
                "notificationFragment"
            )
        }


        mBottomSheetBehavior = BottomSheetBehavior.from(
            view!!.findViewById<NestedScrollView>(R.id.bottomSheet)!!
        )
        // Collapsed sheet height, in pixels as BottomSheetBehavior takes it.
        mBottomSheetBehavior.peekHeight = 550
        // The map arrives later in onMapReady; until then mGoogleMap is null, addMarkers returns
        // early and markLocation shows a toast.
        val mapFragment = (childFragmentManager.findFragmentById(R.id.mapFragDealer) as? SupportMapFragment)!!
        mapFragment.getMapAsync(this)


        /**
         * Find user current location when click on toolbar location button
         */

        val value  = arguments?.getString("HomeScreen")
        // HomeScreen and UseMyLocation arguments choose the entry: a city fetch, the location
        // chain, or both the chain and the km chips.
        UseMyLocation = arguments?.getString("UseMyLocation").toString()
        if(UseMyLocation.equals("UseMyLocation")) {
            view!!.findViewById<RecyclerView>(R.id.rvKM).visibility = View.VISIBLE
            requestPermissionLocation()
        }
        // Locate button: marks the navigator path, shows the wait dialog when online, shows the km
        // chips and starts the location chain again; the dialog closes when stopLocationUpdates
        // runs.
        view!!.findViewById<AppCompatImageButton>(R.id.ivNavigator).setOnClickListener {
            navigator = "navigator"
            if(!NetworkUtils.isNetworkConnected(context)){
                context?.showToast(getString(R.string.check_internet_connection))
                progressDialog?.dismiss()
            }else{
                progressDialog?.show()
            }
            if(navigator.equals("navigator")) {
                view!!.findViewById<RecyclerView>(R.id.rvKM).visibility = View.VISIBLE
                requestPermissionLocation()
            }
        }
        // Every entry other than HomeScreen starts the location chain; a HomeScreen entry fetches
        // by the passed city with empty coordinates and no location request.
        if(value != "HomeScreen") {
            requestPermissionLocation()
        }else {
            val cityName  = arguments?.getString("cityName")
            view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setText(cityName)
          fetchLocateUsDealerList(cityName, "","")
        }
        /**
         * Navigate to Search City on click location Icon button
         */
        view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setOnClickListener {
            // Set the fields to specify which types of place data to return after the user has selected a place.
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS, Place.Field.TYPES)
            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .build(context!!)
            // The chosen place returns to onActivityResult under requestCodeAutoComplete; the
            // requested fields include LAT_LNG, which that handler reads.
            startActivityForResult(intent, requestCodeAutoComplete)
            // Hides the km chips while a searched city replaces the location-based list.
            view!!.findViewById<RecyclerView>(R.id.rvKM).visibility  = View.GONE
        }

        /**
         * set selected city in search Box

         */
        view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.adapter.getItem(position) as String
                // The adapter item is cast to String before it is written back and tracked.
                view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setText(selectedItem)
               treasureTracking.locateUsSelectedCity(selectedItem)
            }

        /**
         * KM filter on list item click
         */
        view!!.findViewById<RecyclerView>(R.id.rvKM).run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Chips come from the view model's dashBoardServices; a tap hands its km value to
            // filterDealerList.
            adapter = KiloMeterAdapter(context, viewModelLocateUs.dashBoardServices, {
                try {
                    // Before the first list arrives dealerListForKm is null, the !! throws and
                    // this catch turns the tap into a no-op.
                    filterDealerList(it, dealerListForKm!!)
                } catch (e:NullPointerException){
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check the request code
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                RESULT_OK ->{
                    // Settings dialog accepted: the check is run again, and updates start directly
                    // when permission is already held.
                    checkLocationSettings()
                    if(Constants.canAccessLocation(activity!!)){
                        startLocationUpdates()
                    }
                }
                RESULT_CANCELED ->{
                    // Settings dialog declined: only a toast follows, so no fix and no
                    // location-based fetch happen.
                    context!!.showToast(getString(R.string.unableToFetchLocation))
                }
            }
        }else if(requestCode == requestCodeAutoComplete) {
            // This part handles the AUTO FILL
            if (data == null) {
                // Without result data there is no place to read, so the result is ignored.
                return
            }
            when(resultCode) {
                RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setText(place.name)
                     val latLng = place.latLng
                    val cityName  = place.name
                    // Fetches by the place name with its coordinates as text, then centres the map
                    // on it; a later 200 response runs addMarkers, which clears that marker.
                    fetchLocateUsDealerList(cityName,latLng!!.latitude.toString(),latLng.longitude.toString())
                    markLocation(latLng.latitude,latLng.longitude)
                    val longitude = latLng.longitude.toString()

                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data)
                }
            }
        }
    }

    /**
     * Navigate to Register interested screen
     */

    override fun openQueryClicked(drivingSchoolName: String) {
        // The school name is kept on the shared enquire view model and also sent in the bundle,
        // together with the city stored from the last 200 response.
        viewModelEnquire.driverSchholName = drivingSchoolName
        val bundle = Bundle()
        bundle.putString("locateUs", "locateUs")
        bundle.putString("mdsCourseTitle", "Register Your Interest")
        bundle.putString("sendQueryDrivingSchoolName", viewModelEnquire.driverSchholName)
        bundle.putString("sendQueryDealerCity", viewModelEnquire.city)
        val courseInterestedFragment = CourseInterestedFragment()
        courseInterestedFragment.arguments = bundle
        viewModelLocateUs.replaceFragment(fragmentManager!!, courseInterestedFragment, "MyProfile")

    }
    override fun onDirectionClicked(model:DealerList) {
        viewModelLocateUs.dealerOnMap(context!!, model)
    }

    override fun onCallClicked() {
        viewModelLocateUs.callDealer(context!!)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        /**
         * set default Location on Map
         */
        val indiaLoc = LatLng(28.7041, 77.1025)
        try {
            // Two animations toward the same target at zoom 4; the second replaces the first.
            mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(indiaLoc, 4.0f))
            val india = CameraPosition.Builder()
                .target(indiaLoc).zoom(4.0f).build()
            mGoogleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(india))
            // Enabling the my-location layer throws SecurityException without location permission;
            // the catch then also skips hiding the built-in location button.
            mGoogleMap!!.isMyLocationEnabled  = true
            mGoogleMap!!.uiSettings.isMyLocationButtonEnabled  = false
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Observe list of locate Dealer list by calling API
     */

    private fun fetchLocateUsDealerList(cityName: String?, lat: String, long: String) {
        // Each call observes the LiveData getLocateUs returns, with the fragment as lifecycle
        // owner; the network flag, the city (empty when null) and the coordinates as text go to
        // the view model.
        viewModelLocateUs.getLocateUs(NetworkUtils.isNetworkConnected(activity), cityName.orEmpty(),lat,long)
            .observe(this, androidx.lifecycle.Observer { it ->
                when (it.status) {
                    // loading
                    Resource.Status.LOADING -> {
                        view!!.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    }
                    // success
                    Resource.Status.SUCCESS -> {
                        view!!.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        // The cast expects SUCCESS to carry a LocateUsLatOutput; only code 200
                        // fills the screen.
                        val locateUsOutputPojo = it.data as LocateUsLatOutput
                        if(locateUsOutputPojo.code == 200) {
                            // Kept for openQueryClicked, which sends it with an enquiry.
                            viewModelEnquire.city = locateUsOutputPojo.city
                            view!!.findViewById<TextView>(R.id.tvOutletCount).visibility = View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.recyclerViewDealer).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.view).visibility = View.VISIBLE
                            if (locateUsOutputPojo.dealerList.size == 1)
                                view!!.findViewById<TextView>(R.id.tvOutletCount).text =
                                    locateUsOutputPojo.dealerList.size.toString() + getString(R.string.drivingSchoolNearYou)
                            else
                                view!!.findViewById<TextView>(R.id.tvOutletCount).text =
                                    locateUsOutputPojo.dealerList.size.toString() + getString(R.string.drivingSchoolsNear)
                            // Publishes the response on the shared view model for its other
                            // observers.
                            viewModelLocateUs.dealerListData.value  = locateUsOutputPojo
                            addMarkers(locateUsOutputPojo.dealerList)
                            // The callback is set in onViewCreated; it rebuilds the list adapter
                            // and shows the sheet for this list.
                            if(viewModelLocateUs.showBottomSheet != null) {
                                viewModelLocateUs.showBottomSheet!!.invoke(locateUsOutputPojo.dealerList)
                            }

                            // The km chips read this list, so every later filter works on this
                            // response.
                            dealerListForKm = locateUsOutputPojo.dealerList
                            // Only location-based entries rebuild the chips; this lambda needs no
                            // catch, since the list was just stored.
                            if(navigator.equals("navigator") ||UseMyLocation.equals("UseMyLocation")) {
                                view!!.findViewById<RecyclerView>(R.id.rvKM).run {
                                    isNestedScrollingEnabled = false
                                    layoutManager =  LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                    adapter = KiloMeterAdapter(context, viewModelLocateUs.dashBoardServices, {
                                        filterDealerList(it,dealerListForKm!!)
                                    })
                                }
                            }
                        }else{
                            // Any other code shows an empty sheet, which the callback labels 0
                            // with the plural text.
                            if(viewModelLocateUs.showBottomSheet != null) {
                                viewModelLocateUs.showBottomSheet!!.invoke(ArrayList())
                            }
                            }

                    }
                    // no record found
                    Resource.Status.ERROR -> {
                        view!!.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        // Fixed text instead of the string resources; list and divider are hidden
                        // while the sheet keeps its current visibility.
                        view!!.findViewById<TextView>(R.id.tvOutletCount).text = "0 Driving School Near You"
                        view!!.findViewById<TextView>(R.id.tvOutletCount).visibility = View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.recyclerViewDealer).visibility = View.GONE
                        view!!.findViewById<View>(R.id.view).visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Filter dealers by KM range
     */

    fun filterDealerList(km: Int, dealerListForKm: ArrayList<DealerList>) {
        // A fresh list each time, so the argument stays the unfiltered source.
        filterDealerListForKm = ArrayList()

        for (x in dealerListForKm) {

            // Keeps dealers whose distance is at or below km. With km = 10, a dealer at 9.8 stays
            // and one at 12 is dropped. A null distance throws here.
            if(km >= x.distance!!.toDouble()){
                filterDealerListForKm.add(x)
            }else{
                // The no-data text appears once any dealer falls outside the range. After the loop
                // it is hidden again when other dealers match.
                view!!.findViewById<TextView>(R.id.tvNoDataFound).visibility = View.VISIBLE
            }

        }
        // With dealers at 4 and 12 and km = 10, one is kept and the text ends hidden; with km = 3
        // none is kept and it ends visible.
        view!!.findViewById<TextView>(R.id.tvNoDataFound).visibility = if (filterDealerListForKm.isEmpty()) View.VISIBLE else View.GONE
        if (filterDealerListForKm.size == 1)
            view!!.findViewById<TextView>(R.id.tvOutletCount).text =
                filterDealerListForKm.size.toString() + getString(R.string.drivingSchoolNearYou)
        else
            view!!.findViewById<TextView>(R.id.tvOutletCount).text =
                filterDealerListForKm.size.toString() + getString(R.string.drivingSchoolsNear)

        // addMarkers clears the map first, so only kept dealers stay drawn, and any marker and
        // circle from markLocation are removed too.
        addMarkers(filterDealerListForKm)
        // Skipped while no adapter exists yet; otherwise the shown rows become the kept dealers.
        rvAdapterDealer?.refreshDealerList(filterDealerListForKm)
    }

    /**
     *
     * Ask permission for access current location of the device
     */
    private fun requestPermissionLocation() {
        // createLocationRequest must come before buildLocationSettingsRequest, which reads
        // mLocationRequest; every call builds a new client that replaces the earlier one.
        createLocationRequest()
        buildGoogleApiClient()
        buildLocationSettingsRequest()
        // Connecting leads to onConnected, which calls startLocationUpdates; that is where a
        // missing permission gets requested.
        if (mGoogleApiClient != null) {
            if (!mGoogleApiClient!!.isConnected) {
                mGoogleApiClient!!.connect()
            }
        }
        // With the GPS provider off and permission held, the settings check can offer the system
        // dialog through onResult; without permission this is skipped and the prompt comes from
        // startLocationUpdates.
        if(!Settings.Secure.isLocationProviderEnabled(activity!!.contentResolver, "gps")) {
            if(Constants.canAccessLocation(activity!!)){
                checkLocationSettings()
            }
        }
    }

    private fun checkLocationSettings() {
        // The answer arrives in onResult; it needs the client and settings request built by
        // requestPermissionLocation.
        LocationServices.SettingsApi
            .checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest)
            .setResultCallback(this)
    }
    override fun onConnected(bundle: Bundle?) {
        // Runs once connect succeeds, so startLocationUpdates now takes its connected branch and
        // requests updates.
        startLocationUpdates()
    }

    override fun onConnectionSuspended(i: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                Log.i(TAG, "All location settings are satisfied.")
                // If the client is not yet connected, startLocationUpdates connects first and the
                // request waits for onConnected.
                startLocationUpdates()
            }
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                Log.i(
                    TAG,
                    "Location settings are not satisfied. Show the user a dialog to" +
                            "upgrade location settings "
                )
                // Declining or accepting the dialog leads to onActivityResult under
                // REQUEST_CHECK_SETTINGS, where OK reruns the check and CANCELED shows a toast.
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    activity?.let { status.startResolutionForResult(it, REQUEST_CHECK_SETTINGS) }
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }

            }
            // Nothing further happens, so the map keeps the default or previous position.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.i(
                TAG,
                "Location settings are inadequate, and cannot be " +
                        "fixed here. Dialog not created."
            )
        }
    }
    override fun onLocationChanged(location: Location?) {
        // Only the first non-null fix is used: it moves the camera and is geocoded, then updates
        // stop and the client disconnects; a later locate builds a new client.
        mCurrentLocation = location
        if (location != null) {
            markLocation(location.latitude,location.longitude)
            try {
                // Geocoder lookups can throw IOException; the catch leaves the camera moved but no
                // fetch is issued.
                getCity(location.latitude,location.longitude)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            stopLocationUpdates()
        }
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // High accuracy every 10 s, no faster than every 5 s; onLocationChanged uses only the
        // first fix anyway.
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
    }

    private fun buildGoogleApiClient() {
        // Registers this fragment for connection callbacks and failures; LocationServices.API is
        // the only API added.
        mGoogleApiClient = GoogleApiClient.Builder(context!!)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }
    private fun getCity( lat:Double, lng:Double){
        if (context != null) {
            val geocoder = Geocoder(context, Locale.getDefault())
            // At most one address is asked for; an empty result leaves cityName null, which
            // fetchLocateUsDealerList sends as an empty string.
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            cityName  = addresses?.firstOrNull()?.locality
            // Without the use-my-location argument or the navigator button, the device position is
            // ignored here and the default city with its fixed coordinates is fetched.
            if (UseMyLocation.equals("UseMyLocation")) {
                // Use-my-location path: shows the geocoded city, logs two tracking events and
                // fetches with the device coordinates.
                view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setText(cityName)
                treasureTracking.shareLiveLocation(UseMyLocation)
                treasureTracking.useMyLocationButtonClick(UseMyLocation)
                fetchLocateUsDealerList(
                        cityName,
                        lat.toString(),
                        lng.toString()
                )
            } else if (navigator != "navigator") {
                view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setText("Delhi")
                fetchLocateUsDealerList(
                        "Delhi",
                        "28.7041",
                        "77.1025"
                )
            }
            // For the navigator button a fetch is issued here with the device position.
            if(navigator == "navigator"){
                view!!.findViewById<AutoCompleteTextView>(R.id.tvSelectCity).setText(cityName)
                fetchLocateUsDealerList(
                          cityName,
                    lat.toString(),
                    lng.toString()
                    )

            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Without an attached activity nothing happens.
        if(null!= activity){
            /**
             * return true if user has given permission to access location of the Device
             */
            if (Constants.canAccessLocation(activity!!)) {
                try {
                    // A client that is not connected is connected first; onConnected then calls
                    // this method again and the else branch requests updates with this fragment as
                    // listener.
                    if (!mGoogleApiClient!!.isConnected()) {
                        mGoogleApiClient!!.connect()
                    }else {
                        try {
                            LocationServices.FusedLocationApi
                                .requestLocationUpdates(mGoogleApiClient, mLocationRequest, this)
                        }catch (e:SecurityException){
                        e.printStackTrace()
                    }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else{
                /**
                 * Ask permission for access Device Location
                 */
                requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {

        /**
         * call request permission function once permission is granted
         */
        if (requestCode == LOCATION_REQUEST && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            // Either permission granted is enough to restart the whole chain with a fresh client;
            // a full denial leaves no request and no location-based fetch.
            requestPermissionLocation()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun markLocation(lat:Double, lng:Double) {
        val latLng = LatLng(lat, lng)
        if (mGoogleMap !=  null) {
            // Zoom 4 is set twice here, but setBoundsForMarkers below animates to the marker
            // bounds last.
            mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0F))
            val cameraPosition = CameraPosition.Builder()
                .target(latLng).zoom(4.0F).build()
            mGoogleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            try { mGoogleMap!!.isMyLocationEnabled  = true } catch (e: SecurityException) { e.printStackTrace() }
            mGoogleMap!!.uiSettings.isMyLocationButtonEnabled  = false
            // The single marker goes to setBoundsForMarkers, which draws a 67,500 m circle (5 ×
            // 900 × 15) around it and fits the camera with 50 px padding.
            val listMark: ArrayList<Marker?> = ArrayList()
            val options = MarkerOptions()
                    .position(latLng)
                    .title("")
                    .snippet("")
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.locate_us_map))

            listMark.add(mGoogleMap?.addMarker(options))
            setBoundsForMarkers(15f, listMark)
        }else {
            // Reached when a fix or picked place arrives before onMapReady.
            context!!.showToast("Something went wrong")
        }
    }

    /**
     * Add multiple markers on map
     */
    fun addMarkers(dealerList:ArrayList<DealerList>) {
        // Until the map is ready there is nothing to draw on (nor a marker icon factory).
        if (mGoogleMap == null) return
        // Clearing removes every marker and circle, including those from markLocation and earlier
        // lists.
        mGoogleMap?.clear()
        val listMark: ArrayList<Marker?> = ArrayList()
        for (x in dealerList) {

            // Dealers missing either coordinate are skipped; values are trimmed before parsing,
            // and a non-numeric value throws NumberFormatException.
            if(x.Lat.isNotNullOrEmpty() && x.Long.isNotNullOrEmpty()) {
                val latLng = LatLng(x.Lat!!.trim().toDouble(), x.Long!!.trim().toDouble())
                val address = x.address
                val options = MarkerOptions()
                        .position(latLng)
                        .title(x.dealerName)
                        .snippet(x.address)
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.locate_us_map))

                listMark.add(mGoogleMap?.addMarker(options))
            }
        }
        // LatLngBounds.Builder.build throws when nothing was included, so bounds are fitted only
        // when at least one dealer had coordinates.
        if (listMark.size > 0) setBoundsForMarkers(15f, listMark)
    }
    /**
     * Set boundaries for markers on map to define a boundary for one or more Markers
     */
    private fun setBoundsForMarkers(zoomLevel: Float, markers: List<Marker?>) {
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        // Each entry is unwrapped with !!, so a null returned by addMarker throws here.
        for (marker in markers) builder.include(marker!!.position)
        val bounds: LatLngBounds = builder.build()

        mGoogleMap?.apply {
            val circleOptions = CircleOptions()
                    .strokeColor(Color.parseColor("#A0AFC2"))
                    .fillColor(Color.parseColor("#659CC5D9"))
            // Grows linearly with the passed value: 15 gives 5 × 900 × 15 = 67,500 m, and both
            // callers pass 15.
            val radiusInMeters = 5 * 900.0 * zoomLevel // set radius of circle using zoom level
            this.addCircle(circleOptions.center(bounds.center).radius(radiusInMeters))
            // The circle centres on the bounds; the camera then fits all markers with 50 px
            // padding.
            this.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        }


    }


    override fun onPause() {
        super.onPause()
        // Leaving the screen stops updates, closes the wait dialog and disconnects the client;
        // onResume does not restart them.
        stopLocationUpdates()
    }

    /**
     * Stop location update  progress bar
     */
    private fun stopLocationUpdates() {
        // Closed even when no client exists, so the wait dialog from the locate button always
        // closes here.
        progressDialog?.dismiss()
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                // Updates are removed before disconnecting, since removal needs a connected
                // client.
                LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient,
                    this
                )
                mGoogleApiClient!!.disconnect()
            }
        }
    }

    /**
     * Set page name to treasure
     */
    override fun onResume() {
        super.onResume()
        // Logs the locator page view on every resume.
        treasureTracking.addPageView(TreasureConstant.PageView.SCHOOL_LOCATOR_PAGE)
    }

    /**
     *  Create Progress Bar
     */

    private fun setProgressBar() {
        // Built with the activity as context but not shown here; the locate button shows it.
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage("Please Wait")
    }
}
