/*
 * Shows a map that starts on a fixed coordinate, obtains one device location through the Play
 * services fused provider, then zooms to it, reverse-geocodes it and lists nearby places.
 * onCreateView starts the chain through requestPermissionLocation, which builds the location
 * request, the GoogleApiClient and the settings request, and connects the client. onConnected then
 * calls startLocationUpdates, which either requests updates or asks for location permission;
 * onRequestPermissionsResult and a successful settings check in onResult call it again. The first
 * non-null fix in onLocationChanged stops updates and disconnects the client, so the flow normally
 * runs once per connection. Nearby places arrive asynchronously through Retrofit and are bound to
 * the RecyclerView only while the view exists.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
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
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.Constants
import com.zenromex.customer.utils.RetrofitClientInstance

import java.io.IOException
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The fragment implements the map, location and GoogleApiClient callbacks itself, so it is passed
 * as the listener to each Play services call.
 */
class ShareLiveLocationFragment : BaseFragment<UserProfileDashboardViewModel>(), OnMapReadyCallback,
    LocationListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

    private val userProfileDashboardViewModel: UserProfileDashboardViewModel by sharedViewModel()
    private var mGoogleMap: GoogleMap? = null
    /**
     * Request code for the permission dialog; onRequestPermissionsResult acts only when the result
     * carries this code.
     */
    private val LOCATION_REQUEST = 2
    /**
     * Request code passed with the location settings resolution dialog started in onResult.
     */
    private val REQUEST_CHECK_SETTINGS = 1
    /**
     * Set by createLocationRequest, which must run before buildLocationSettingsRequest or
     * startLocationUpdates read it, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Milliseconds: 1000 * 10 = 10,000 ms, so FASTEST_INTERVAL is 5,000 ms.
     */
    private val INTERVAL = (1000 * 10).toLong()
    private val FASTEST_INTERVAL = INTERVAL / 2
    private var mCurrentLocation: Location? = null
    /**
     * Null until buildGoogleApiClient runs; startLocationUpdates dereferences it with !!.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private lateinit var mLocationSettingsRequest: LocationSettingsRequest
    private var knownName: String? = null
    /**
     * These address fields are filled by getCity and are only read by the log line in
     * onLocationChanged.
     */
    private var address: String? = null
    private var city: String? = null
    private var state: String? = null
    private var country: String? = null
    private var postalCode: String? = null
    /**
     * Cached lazily by getRetrofitInstance so one Retrofit instance serves every nearby-places
     * call.
     */
    private var retrofit: Retrofit? = null
    private var retrofitClientInstance: RetrofitClientInstance? = null

    /**
     * Supplies the Maps key placed in the nearby-search query string.
     */
    private val sp: ApplicationPreference by inject()

    companion object {
        // Returns a new instance with no arguments on every call.
        fun  getInstance(): ShareLiveLocationFragment {
           return ShareLiveLocationFragment()
        }
    }

    /**
     * The casts assume the host is an AppCompatActivity whose layout has R.id.toolbar; a missing
     * toolbar makes the non-null Toolbar cast throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.findViewById(R.id.toolbar) as Toolbar).setVisibility(View.VISIBLE)
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.setText("Share Live Location")
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.setVisibility(View.VISIBLE)
        activity?.findViewById<ImageView>(R.id.tvLogout)?.setVisibility(View.GONE)

        // The toolbar's up arrow pops this fragment off the back stack.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        retrofitClientInstance = RetrofitClientInstance()
        val view: View = inflater.inflate(R.layout.fragment_share_live_location, container, false)
        // The map fragment is looked up in the child fragment manager after inflation, so it must
        // be declared inside fragment_share_live_location; the !! throws if it is not.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragLiveLocation) as? SupportMapFragment
        mapFragment!!.getMapAsync(this)
        // Starts the location chain before the map may be ready; markLocation covers a fix that
        // arrives first.
        requestPermissionLocation()
        // The share button sends fixed plain text through the system chooser.
        view.findViewById<MaterialButton>(R.id.btnShare).setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }

        return view
    }

    override fun getViewModel(): UserProfileDashboardViewModel {
        return userProfileDashboardViewModel
    }

    /**
     * Stops updates before super so the listener is removed while the client is still connected.
     */
    override fun onDestroyView() {
        stopLocationUpdates()
        mGoogleApiClient?.disconnect()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Proceeds only when the code matches and permission is now held; a denial leaves the
        // fragment with no updates.
        if (requestCode == LOCATION_REQUEST && Constants.canAccessLocation(activity!!))
            startLocationUpdates()
    }

    /**
     * Centers on a fixed default coordinate at zoom 4; setMyLocationEnabled throws
     * SecurityException without location permission, which the catch absorbs so the map still
     * shows.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap
        val defaultLocation = LatLng(28.7041, 77.1025)
        try {
            mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 4f))
            val cameraPosition = CameraPosition.Builder()
                .target(defaultLocation)
                .zoom(4f).build()
            mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            mGoogleMap?.setMyLocationEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onConnectionSuspended(p0: Int) {

    }

    /**
     * Synchronized on the fragment instance; it replaces any earlier client reference.
     */
    @Synchronized
    private fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(context!!)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
    }

    /**
     * Runs in order: move the camera, geocode synchronously, stop updates, log, then request
     * nearby places, so the log shows freshly geocoded values, or earlier ones if geocoding
     * returned nothing.
     */
    override fun onLocationChanged(location: Location?) {
        mCurrentLocation = location
        if (location != null) {
            markLocation(location.latitude, location.longitude)
            getCity(location.latitude, location.longitude)
            // Stopping after the first fix makes the flow one-shot; since this also disconnects
            // the client, a later startLocationUpdates goes through connect and onConnected again.
            stopLocationUpdates()
            Log.d("locationnNameee", address + ' ' + city + ' ' + state + ' ' + postalCode + ' ' + country + "  " + knownName)

            neighbourLocation(location.latitude, location.longitude)
        }
    }

    /**
     * Connection completing is what triggers the update request, because startLocationUpdates now
     * sees a connected client.
     */
    override fun onConnected(p0: Bundle?) {
        startLocationUpdates()
    }

    /**
     * SUCCESS starts updates, RESOLUTION_REQUIRED shows the system dialog with
     * REQUEST_CHECK_SETTINGS, and SETTINGS_CHANGE_UNAVAILABLE or any other code only logs or does
     * nothing.
     */
    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                Log.i("", "All location settings are satisfied.")
                startLocationUpdates()
            }
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                Log.i("", "Location settings are not satisfied. Show the user a dialog toupgrade location settings ")
                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(activity!!, REQUEST_CHECK_SETTINGS)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }

            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.")
            }
        }
    }

    /**
     * Zooms to 15 on the fix; if onMapReady has not yet run, mGoogleMap is null and a toast is
     * shown instead.
     */
    private fun markLocation(lat: Double, longitude: Double) {
        val defaultLocation = LatLng(lat, longitude)

        if (mGoogleMap != null) {
            mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 15f))
            val cameraPosition = CameraPosition.Builder()
                .target(defaultLocation)
                .zoom(15f).build()
            mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            mGoogleMap?.setMyLocationEnabled(true)
        } else {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Geocoder.getFromLocation blocks the calling thread, here the location callback thread.
     */
    private fun getCity(lat: Double, longitude: Double) {
        val geoCoder = Geocoder(context, Locale.getDefault())
        // At most one result is asked for, and only index 0 is read. An empty list or a geocoder
        // failure leaves the address fields as they were.
        val addresses = try {
            geoCoder.getFromLocation(lat, longitude, 1)
        } catch (e: IOException) {
            null
        }
        if (addresses.isNullOrEmpty()) return
        address = addresses[0].getAddressLine(0)
        city = addresses[0].locality
        state = addresses[0].adminArea
        country = addresses[0].countryName
        postalCode = addresses[0].postalCode
    }

    /**
     * Acts only when the client is connected; it removes this listener and then disconnects.
     */
    private fun stopLocationUpdates() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
                mGoogleApiClient!!.disconnect()
            }

        }
    }

    /**
     * Works in two steps when disconnected: the first call only connects, and onConnected calls
     * again, which then finds the client connected and requests updates.
     */
    private fun startLocationUpdates() {
        if (Constants.canAccessLocation(activity!!)) {
            try {
                if (!mGoogleApiClient!!.isConnected)
                    mGoogleApiClient!!.connect()
                else
                    try {
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                            mGoogleApiClient, mLocationRequest, this
                        )
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ), LOCATION_REQUEST
            )
    }

    /**
     * createLocationRequest must precede buildLocationSettingsRequest because the latter reads
     * mLocationRequest.
     */
    private fun requestPermissionLocation() {
        createLocationRequest()
        buildGoogleApiClient()
        buildLocationSettingsRequest()
        mGoogleApiClient?.let {
            if (!it.isConnected)
                it.connect()
        }
        // The settings check runs only when the GPS provider is off and permission is already
        // held; without permission nothing is asked here, and the permission prompt comes later
        // from startLocationUpdates via onConnected.
        if (!(Settings.Secure.isLocationProviderEnabled(
                activity!!.contentResolver,
                LocationManager.GPS_PROVIDER
            ))) {
            if (Constants.canAccessLocation(activity!!))
                checkLocationSettings()
        }
    }

    /**
     * The pending result is delivered to onResult on this fragment.
     */
    private fun checkLocationSettings() {
        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient,
            mLocationSettingsRequest
        )
        result.setResultCallback(this)
    }

    /**
     * High accuracy with a 10 s interval and updates no faster than every 5 s.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        // Asks for the resolution dialog to be shown always.
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    /**
     * Built once and reused; the base URL ends in a slash so relative endpoint paths resolve under
     * nearbysearch/.
     */
    private fun getRetrofitInstance(): Retrofit {
        if (retrofit == null) {
            retrofit = retrofit2.Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/api/place/nearbysearch/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    /*================= It hits a retrofit request to get data of nearby places from the location latitude and longitude======================*/

    interface GetNeighborDataService {
        @GET
        fun getAllPhotos(@Url endPoint: String): Call<ResponseNearByPlaces>
    }

    private fun neighbourLocation(latitude: Double, longitude: Double) {
        Log.d("dasdkmasdas","$latitude $longitude")

        // For latitude 12.5 and longitude 77.0 this gives
        // json?sensor=true&key=KEY&location=12.5,77.0&radius=200, resolved to nearbysearch/json
        // with the doubles in their default toString form.
        val url =
            "json?sensor=true&key=" + sp.getGoogleMapKey() + "&location=" + latitude + "," + longitude + "&radius=200"
        val service = getRetrofitInstance().create(GetNeighborDataService::class.java)
        val call = service.getAllPhotos(url)
        call.enqueue(object : Callback<ResponseNearByPlaces> {

            override fun onResponse(call: Call<ResponseNearByPlaces>, response: Response<ResponseNearByPlaces>) {
                // body() is null for non-2xx responses, so the list is filled only on success,
                // while the toast appears for any HTTP response.
                response.body()?.let { generateDataList(it) }
                Toast.makeText(context, "Sucess", Toast.LENGTH_SHORT).show()
                Log.d("responseee", response.toString())
            }

            // Called on network or conversion failure; no retry is made.
            override fun onFailure(call: Call<ResponseNearByPlaces>, t: Throwable) {
                Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The callback can arrive after onDestroyView, so a null view skips binding; each call builds
     * a new adapter and a vertical LinearLayoutManager.
     */
    private fun generateDataList(nearByPlaceList: ResponseNearByPlaces) {
        Log.d("qqqqqqqq", nearByPlaceList.toString())
        if (view == null) return
        val adapter = NearByLocationAdapter(view!!.findViewById<RecyclerView>(R.id.rvNearByLocation).context, nearByPlaceList.results)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rvNearByLocation)
        val linearManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearManager
        recyclerView.adapter = adapter
    }

}
