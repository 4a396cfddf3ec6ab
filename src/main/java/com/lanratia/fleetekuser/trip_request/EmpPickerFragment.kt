/*
 * Shows a searchable list fetched from the server and lets the user pick either an employee or a
 * destination, depending on empMode. The host must set that mode through setEmpCallback or
 * setPlaceCallback. onAttach captures the activity and sets the title, and onCreateView builds the
 * helpers before setupViews wires the listeners and, when online, calls loadList. loadList fills
 * emps or places and installs an EmpDestAdapter, which reports a tap back through onEmpSelected or
 * onDestSelected. Most picks go straight to the callback and pop this fragment off the back stack,
 * but the OTHERS place first needs typed text and the submit button.
 */
package com.lanratia.fleetekuser.trip_request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.lanratia.fleetekuser.R
import com.lanratia.fleetekuser.api.RetrofitClient
import com.lanratia.fleetekuser.login.LoginActivity
import com.lanratia.fleetekuser.server.MessageHelper
import com.lanratia.fleetekuser.server.ServerConfig
import com.lanratia.fleetekuser.server.SessionStore
import com.lanratia.fleetekuser.trip.TripApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements EmpSelectable and DestSelectable so the adapters built in showEmps and showPlaces can
 * report a tap back to this fragment.
 */
class EmpPickerFragment : Fragment(), EmpSelectable, DestSelectable {
    //Views
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onAttach; onCreateView, updateTitle and the selection handlers dereference it with
     * !!, so they rely on the fragment being attached.
     */
    private var activity: AppCompatActivity? = null
    private lateinit var submitButton: MaterialButton
    private lateinit var othersLayout: TextInputLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var contentScroll: NestedScrollView
    private lateinit var searchView: SearchView
    //Callbacks
    private var empCallback: EmpItemCallback? = null
    private var placeCallback: DestItemCallback? = null
    private var messageHelper: MessageHelper? = null
    /**
     * Refilled on every query change and shown in place of emps, which stays untouched.
     */
    private var filteredEmps = java.util.ArrayList<EmpListItem>()
    /**
     * Full list from the last successful load; search filters against it, and a blank query shows
     * it again.
     */
    private var emps = java.util.ArrayList<EmpListItem>()
    private var filteredPlaces = java.util.ArrayList<DestinationItem>()
    /**
     * Set only when the OTHERS entry is picked; the submit handler uses it to choose between
     * asking for a selection and asking for typed text.
     */
    private var selectedPlace: DestinationItem? = null
    private var places = java.util.ArrayList<DestinationItem>()
    private var prefsHelper: SessionStore? = null
    /**
     * Decides which response list is read, which list search filters and which title is shown.
     */
    private var empMode = true
    //Cache
    private var cache: HashMap<Any, Any>? = null

    private fun hideLoading() {
        contentScroll.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * The same endpoint serves both modes, and empMode, read when the response arrives, picks the
     * list. Every callback path calls hideLoading, so the spinner shown here is always cleared.
     */
    private fun loadList() {
        showLoading()
        val tripApi = RetrofitClient.factory.createRetrofit()!!.create(TripApi::class.java)
        tripApi.fetchTripRequests(
            prefsHelper!!.appUrl + "TripRequestListEmp",
            prefsHelper!!.empId,
            ServerConfig.getDeviceId(activity!!)
        ).enqueue(object : Callback<EmpListResponse> {
            // Covers network and conversion failures; falls back to toString when the throwable
            // has no message.
            override fun onFailure(call: Call<EmpListResponse>, t: Throwable) {
                hideLoading()
                t.printStackTrace()
                messageHelper?.showToast(t.message ?: t.toString())
            }

            override fun onResponse(
                call: Call<EmpListResponse>,
                response: Response<EmpListResponse>
            ) {
                // Only 200 counts as success; 500 gets its own toast, and any other code,
                // including other 2xx codes, gets the generic message.
                if (response.code() == 200) {
                    if (response.body()?.status == true) {
                        if (empMode) {
                            emps.clear()
                            // The new reference becomes what search filters against from now on.
                            emps = response.body()!!.empList as ArrayList<EmpListItem>
                            showEmps(emps)
                        } else {
                            places.clear()
                            places = response.body()!!.destList as ArrayList<DestinationItem>
                            // Appended after the server entries so it shows last; its code
                            // "OTHERS" is what onDestSelected checks to reveal the free-text
                            // field.
                            places.add(
                                DestinationItem("OTHERS", "OTHERS", false)
                            )
                            showPlaces(places)
                        }
                    } else if (response.body()?.sessActv == false) {
                        hideLoading()
                        messageHelper!!.showToast("Session Expired!")
                        startActivity(Intent(activity, LoginActivity::class.java))
                        return
                    }
                    hideLoading()
                } else if (response.code() == 500) {
                    hideLoading()
                    messageHelper?.showToast("Server Error!")
                } else {
                    hideLoading()
                    messageHelper?.showToast("Could not get JourneyDetailsResponse!")
                }
            }
        })
    }

    private fun setupViews(fragmentView: View) {
        submitButton = fragmentView.findViewById(R.id.place_submit_btn)
        othersLayout = fragmentView.findViewById(R.id.others_comment)
        progressBar = fragmentView.findViewById(R.id.emp_list_progress)
        contentScroll = fragmentView.findViewById(R.id.emp_after_load)
        searchView = fragmentView.findViewById(R.id.emp_search_view)
        // Only reachable after OTHERS is picked, since onDestSelected reveals the button. Typing
        // "Airport Gate 2" overwrites destName on the OTHERS item, the same object held in places,
        // before it is handed to placeCallback. Empty text gives "Please provide others", and no
        // selection gives "Please Select".
        submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var errorMsg = ""
                selectedPlace?.let { place ->
                    val others: String = othersLayout.editText!!.text.toString()
                    if (others.isNotEmpty()) {
                        place.destName = others
                        placeCallback!!.onDestItemClick(place)
                        activity!!.supportFragmentManager.popBackStack()
                        return
                    }
                    errorMsg = "Please provide others"
                } ?: let {
                    errorMsg = "Please Select"
                }
                // Every path reaching here has set errorMsg, so the toast always shows.
                errorMsg.isNotEmpty()?.let {
                    messageHelper!!.showToast(errorMsg)
                }
            }

        })
        Log.e("SHOW_EMP_LIST", ": $empMode")
        updateTitle()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                query?.let { q ->
                    var errorMessage = ""
                    if (empMode) {
                        filteredEmps.clear()
                        // Case-insensitive substring match: the query "ra" matches both "Ravi" and
                        // "Sara". emplCodeName must be non-null.
                        emps.forEach { empItem ->
                            if (empItem.emplCodeName!!.lowercase().contains(q.lowercase())
                            ) {
                                filteredEmps.add(empItem)
                            }
                        }
                        when {
                            // Checked after filtering, so a whitespace-only query such as " "
                            // shows the full list rather than the entries that contain a space.
                            q.isBlank() -> {
                                showEmps(emps)
                                return true
                            }

                            (filteredEmps.size > 0) -> {
                                showEmps(filteredEmps)
                                return true
                            }

                            else -> {
                                // An empty adapter replaces the old results so stale matches
                                // vanish while the toast explains why.
                                errorMessage = "No Employee found based on Search"
                                filteredEmps.clear()
                                showEmps(filteredEmps)
                            }
                        }
                    } else {
                        filteredPlaces.clear()
                        places.forEach { destinationItem ->
                            if (destinationItem.destName!!.lowercase().contains(q.lowercase())
                            ) {
                                filteredPlaces.add(destinationItem)
                            }
                        }
                        when {
                            q.isBlank() -> {
                                showPlaces(places)
                                return true
                            }

                            (filteredPlaces.size > 0) -> {
                                showPlaces(filteredPlaces)
                                return true
                            }

                            else -> {
                                errorMessage = "No Places found"
                                filteredPlaces.clear()
                                showPlaces(filteredPlaces)
                            }
                        }
                    }
                    // Only the no-match branches get here because the others return early, so
                    // errorMessage is always set.
                    errorMessage.isNotEmpty()?.let {
                        messageHelper!!.showToast(errorMessage)
                    }

                }
                return true
            }

            // Submit does nothing more, since onQueryTextChange has already updated the results.
            override fun onQueryTextSubmit(query: String?): Boolean {
                Log.e("Search", "Submit")
                return true
            }

        })
        recyclerView = fragmentView.findViewById(R.id.emp_list_rv)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the list moves with contentScroll, so scrollToOthers can
        // reach the field below it.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        // When offline, no request is made and the list stays empty.
        if (ServerConfig.isNetworkConnected(activity!!)) loadList() else messageHelper!!.showToast("No Internet!")
    }

    private fun showLoading() {
        progressBar.visibility = View.VISIBLE
        contentScroll.visibility = View.GONE
    }

    private fun scrollToOthers() {
        // post defers the scroll until the newly visible others field has been laid out, so
        // FOCUS_DOWN reaches it.
        contentScroll.post(object : Runnable {
            override fun run() {
                contentScroll.fullScroll(View.FOCUS_DOWN)
            }
        })
    }

    private fun showEmps(
        emps: List<EmpListItem>
    ) {
        // A fresh adapter replaces the old one on each call instead of its data being changed.
        recyclerView.adapter = EmpDestAdapter(emps, this)
    }

    private fun showPlaces(
        places: List<DestinationItem>
    ) {
        recyclerView.adapter = EmpDestAdapter(places, this)
    }

    /**
     * Called from onAttach and setupViews; the host activity needs a support action bar or the !!
     * throws.
     */
    private fun updateTitle() {
        if (empMode)
            activity!!.supportActionBar!!.setTitle("Select Employee")
        else
            activity!!.supportActionBar!!.setTitle("Select Place")
    }

    fun setEmpCallback(callback: EmpItemCallback) {
        this.empCallback = callback
        // Whichever setter runs last decides the mode. It must run before the fragment is
        // attached, because onAttach, setupViews and loadList all read empMode.
        empMode = true
    }

    /**
     * Counterpart of setEmpCallback; switches the fragment to place mode.
     */
    fun setPlaceCallback(callback: DestItemCallback) {
        this.placeCallback = callback
        empMode = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = this.getActivity() as AppCompatActivity?
        updateTitle()
    }

    /**
     * OTHERS waits for typed text and the submit button; any other place is returned at once and
     * the picker closes.
     */
    override fun onDestSelected(place: DestinationItem) {
        if (place.destCode == "OTHERS") {
            selectedPlace = place
            othersLayout.visibility = View.VISIBLE
            scrollToOthers()
            submitButton.visibility = View.VISIBLE
        } else {
            othersLayout.visibility = View.GONE
            submitButton.visibility = View.GONE
            placeCallback!!.onDestItemClick(place)
            activity!!.supportFragmentManager.popBackStack()
        }
    }

    /**
     * empCallback must have been set through setEmpCallback, or the !! throws.
     */
    override fun onEmpSelected(emp: EmpListItem) {
        empCallback!!.onEmpItemClick(emp)
        activity!!.supportFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView: View =
            inflater.inflate(R.layout.emp_picker_view, container, false)
        // Must come before setupViews, which may call loadList, and loadList reads prefsHelper.
        messageHelper = MessageHelper(activity!!)
        prefsHelper = SessionStore(activity!!)
        setupViews(fragmentView)
        return fragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDetach() {
        super.onDetach()
        // Puts back the title that updateTitle replaced.
        activity!!.supportActionBar!!.setTitle("Trip Request")
    }

    fun clearCache() {
        cache?.clear()
    }
}
