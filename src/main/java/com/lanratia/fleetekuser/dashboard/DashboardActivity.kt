/*
 * Runs the home screen: a drawer and toolbar, a three-column grid of trip shortcuts, and a
 * notification badge in the action bar. onCreate fills the grid with zero counts, hides the
 * approval menu entry for non-approver users and loads the header photo. Each onStart then asks
 * the server for the profile and the dashboard counts. The dashboard reply rebuilds the grid with
 * real counts and stores the unread count, which reaches the badge only when invalidateOptionsMenu
 * makes onCreateOptionsMenu run again. Grid taps, drawer entries and toolbar actions all route
 * through openTripsList or the open* helpers to other screens.
 */
package com.lanratia.fleetekuser.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.lanratia.fleetekuser.R
import com.lanratia.fleetekuser.api.RetrofitClient
import com.lanratia.fleetekuser.login.LoginActivity
import com.lanratia.fleetekuser.notifications.NotificationActivity
import com.lanratia.fleetekuser.profile.EmpInfo
import com.lanratia.fleetekuser.profile.ProfileActivity
import com.lanratia.fleetekuser.profile.ProfileApi
import com.lanratia.fleetekuser.profile.ProfileApiResponse
import com.lanratia.fleetekuser.server.MessageHelper
import com.lanratia.fleetekuser.server.ServerConfig
import com.lanratia.fleetekuser.server.SessionStore
import com.lanratia.fleetekuser.server.TripConstants
import com.lanratia.fleetekuser.trip_list.TripsListActivity
import com.lanratia.fleetekuser.trip_request.RequestTripFormActivity
import de.hdodenhof.circleimageview.CircleImageView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, DashboardItemListener {

    private var nameText: TextView? = null
    private var mobileText: TextView? = null
    private var userPrefs: SessionStore? = null
    private var navView: NavigationView? = null
    private var recyclerView: RecyclerView? = null
    private var messenger: MessageHelper? = null
    private var notificationBadge: AppCompatTextView? = null
    /**
     * Unread count from the last dashboard reply; onCreateOptionsMenu reads it each time the menu
     * is rebuilt, so it must be set before the menu is invalidated.
     */
    private var notificationCount: Int = 0

    private object FabClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
        }
    }

    /**
     * Fetches per-status trip counts for the stored employee and device, then replaces the
     * zero-count grid from setupDashboardItems. Replies other than 200 or 500 are ignored without
     * a message.
     */
    private fun loadDashboardCounts() {

        if (ServerConfig.isNetworkConnected(this)) {
            val dashboardApi: DashboardApi = RetrofitClient.factory.createRetrofit()!!.create(DashboardApi::class.java)
            val userPrefs = SessionStore(this)
            // The endpoint is built by appending "Dashboard" to the session's base URL.
            val dashboardCall = dashboardApi.fetchDashboard(
                userPrefs.appUrl + "Dashboard",
                userPrefs.empId,
                ServerConfig.getDeviceId(this)
            )

            dashboardCall.enqueue(object : Callback<DashboardApiResponse> {
                override fun onFailure(call: Call<DashboardApiResponse>, t: Throwable) {
                    t.printStackTrace()
                    Log.e("LOGIN", "EXC: $t")
                    messenger?.showToast(t.message ?: t.toString())
                }

                override fun onResponse(
                    call: Call<DashboardApiResponse>,
                    response: Response<DashboardApiResponse>
                ) {
                    if (response.code() == 200) {
                        val responseModel = response.body()
                        // A missing body or a false status falls to the else branch, which only
                        // acts when the session is also reported inactive.
                        if (responseModel != null && responseModel.status) {
                            val userType = userPrefs.userType
                            val itemsList: MutableList<DashboardItem> = ArrayList()

                            // The request and history tiles keep a zero count because the reply
                            // carries no figure for them.
                            itemsList.add(DashboardItem("Trip Request", R.drawable.req_trip, 0))
                            itemsList.add(DashboardItem("Pending Trip", R.drawable.pending, responseModel.pendingCount))
                            itemsList.add(DashboardItem("Approved", R.drawable.approve, responseModel.approvedCount))
                            itemsList.add(DashboardItem("Vehicle Allotted", R.drawable.alloted, responseModel.upcomingCount))
                            itemsList.add(DashboardItem("History", R.drawable.history, 0))

                            // user type 4 may approve trips
                            if (userType == 4) {
                                itemsList.add(DashboardItem("Approve Trips", R.drawable.approve, responseModel.toApproveCount))
                            }

                            val notifCount = responseModel.notifiCount
                            // Stored first so that the menu rebuild started below finds the new
                            // value.
                            setNotificationCount(notifCount)
                            Log.e("NOTIFICATIONS Count: "," $notifCount")
                            try {
                                // to show notification dot in action bar
                                invalidateOptionsMenu()
                            } catch (ex :Exception){

                            }



                            // Swaps in a new adapter, so the counts replace the grid built in
                            // onCreate rather than adding to it.
                            setAdapterItems(itemsList)

                        } else {
                            // Sends the user to login but leaves this screen on the back stack; a
                            // false status with an active session shows nothing.
                            if (responseModel != null && !responseModel.sessionActive) {
                                messenger!!.showToast("Session Expired!")
                                startActivity(Intent(this@DashboardActivity, LoginActivity::class.java))
                            }
                        }
                    } else if (response.code() == 500) {
                        messenger?.showToast("Server Error!")
                    }
                }
            })
        } else {
            messenger?.showToast("No Internet Connection!")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadUserProfile() {
        if (ServerConfig.isNetworkConnected(this)) {
            val profileApi: ProfileApi = RetrofitClient.factory.createRetrofit()!!.create(ProfileApi::class.java)
            val userPrefs = SessionStore(this)
            val profileCall = profileApi.requestProfile(
                userPrefs.appUrl + "UserProfile",
                userPrefs.empId,
                ServerConfig.getDeviceId(this)
            )

            profileCall.enqueue(object : Callback<ProfileApiResponse> {
                override fun onFailure(call: Call<ProfileApiResponse>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ProfileApiResponse>,
                    response: Response<ProfileApiResponse>
                ) {
                    if (response.code() == 200) {
                        val responseModel = response.body()
                        // The safe-call comparison is false for a missing body, so a null body
                        // skips the update.
                        if (responseModel?.status == true) {
                            val userInfo: EmpInfo = responseModel.empInfo!!
                            Log.e("EMP_INF0", " : $userInfo")
                            userPrefs.empName = userInfo.name!!
                            userPrefs.empMob = userInfo.mobileNo!!
                            nameText!!.text = userPrefs.empName
                            mobileText!!.text = userPrefs.empMob
                        }
                    } else if (response.code() == 500) {
                        messenger?.showToast("Server Error!")
                    }
                }
            })
        } else {
            messenger?.showToast("No Internet Connection!")
        }
    }

    @SuppressLint("RestrictedApi")
    private fun updateNotificationBadge(count: Int?) {
        val badge = notificationBadge
        if (badge != null) {
            if (count != 0) {
                badge.visibility = View.VISIBLE

                startBlinkAnimation()

            } else {
                badge.visibility = View.GONE
            }
        } else {
            Log.e("NOTIFICATION", "null")
        }
    }

    @SuppressLint("CheckResult", "RestrictedApi")
    private fun startBlinkAnimation() {
        Log.e("ANIMATE", "YES")
        val anim: Animation = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 1000 //You can manage the blinking time with this parameter
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        notificationBadge!!.startAnimation(anim)
    }

    private fun openProfile() {
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    private fun openNotifications() {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    private fun openRequestTrip() {
        startActivity(Intent(this, RequestTripFormActivity::class.java))
    }

    /**
     * Tile or drawer type 0 opens the request form instead of the list. Any other value, null
     * included, is passed to the trips list under the "TYPE" extra.
     */
    private fun openTripsList(tripType: Int?) {

        // tripType 0 is the trip request item
        if (tripType != 0) {
            val intent = Intent(this, TripsListActivity::class.java)
            intent.putExtra("TYPE", tripType)
            startActivity(intent)
        } else {
            openRequestTrip()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupDashboardItems() {

        val userType = userPrefs!!.userType

        val itemsList: MutableList<DashboardItem> = ArrayList()

        itemsList.add(DashboardItem("Trip Request", R.drawable.req_trip, 0))
        itemsList.add(DashboardItem("Pending Trip", R.drawable.pending, 0))
        itemsList.add(DashboardItem("Approved", R.drawable.approve, 0))
        itemsList.add(DashboardItem("Vehicle Allotted", R.drawable.alloted, 0))
        itemsList.add(DashboardItem("History", R.drawable.history, 0))

        if (userType != 4) {
            hideApproveTripsItem()
        } else {
            itemsList.add(DashboardItem("Approve Trips", R.drawable.approve, 0))
        }

        setAdapterItems(itemsList)
    }

    private fun hideApproveTripsItem() {
        val nav_Menu = navView!!.menu
        val nav_approveTrips = nav_Menu.findItem(R.id.nav_approve_trips)
        nav_approveTrips.isVisible = false
    }

    /**
     * Each call builds a new adapter that reports clicks back to this activity through
     * onItemClick.
     */
    private fun setAdapterItems(itemsList: List<DashboardItem>) {
        val dashAdapter = DashboardAdapter(itemsList, this)
        recyclerView!!.adapter = dashAdapter
        recyclerView!!.setHasFixedSize(true)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        messenger = MessageHelper(this)
        userPrefs = SessionStore(this)

        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar!!.title = "TripDesk"

        val fab: FloatingActionButton = findViewById<View>(R.id.fab) as FloatingActionButton
        fab.setOnClickListener(FabClickListener)

        recyclerView = findViewById(R.id.dashboard_grid_rv)
        // With three columns, five tiles lay out as 3 + 2 and the approver's six tiles as 3 + 3.
        val spanCount = 3
        recyclerView!!.setLayoutManager(GridLayoutManager(this, spanCount))

        val drawer: DrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout

        val navigationView: NavigationView = findViewById<View>(R.id.nav_view) as NavigationView
        navView = navigationView


        val headerView: View = navigationView.getHeaderView(0)

        // load image of user
        val empImgUrl : String = ServerConfig.getEmployeeImagesUrl() + userPrefs!!.empId + ".png"
        Log.e("DRIVER IMG: ", empImgUrl)
        val userImage = headerView.findViewById<CircleImageView>(R.id.imageView)
        Glide.with(this).load(empImgUrl).dontAnimate().placeholder(R.drawable.ic_user).into(userImage)


        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        // Drawer clicks go to onNavigationItemSelected, and grid taps reach onItemClick through
        // the adapter.
        navigationView.setNavigationItemSelectedListener(this)


        nameText = headerView.findViewById(R.id.name_tv_nav)
        mobileText = headerView.findViewById(R.id.mob_tv_nav)
        findViewById<View>(R.id.req_trip_btn)
            .setOnClickListener { openRequestTrip() }
        // Tapping the drawer header opens the profile, just like the toolbar's profile action.
        headerView.setOnClickListener { openProfile() }

        setupDashboardItems()
    }

    /**
     * Runs on first display and again after each invalidateOptionsMenu call from
     * loadDashboardCounts. Each run takes the badge view from the freshly inflated menu and
     * applies the stored count to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.dashboard, menu)


        val menuItem = menu.findItem(R.id.action_notification)
        val actionView = MenuItemCompat.getActionView(menuItem)

        notificationBadge = actionView.findViewById(R.id.notification_badge)

        Log.e("NOTIF","On start")
        updateNotificationBadge(notificationCount)

        // A menu item with a custom action view does not send its clicks to onOptionsItemSelected
        // by itself, so the view forwards them by hand.
        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }

        return true
    }

    /**
     * Only stores the value; the badge changes on the next menu rebuild.
     */
    fun setNotificationCount(count: Int) {
        notificationCount = count
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.action_profile -> {
                openProfile()
                true
            }
            R.id.action_notification -> {
                openNotifications()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Maps each drawer entry to a trips-list tab from TripConstants, or to the logout dialog. The
     * drawer is closed after any selection, including unmatched ones, and true is always returned.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_req_trips -> {
                openTripsList(TripConstants.getTabFive())
            }
            R.id.nav_pending_trips -> {
                openTripsList(TripConstants.getTabOne())
            }
            R.id.nav_approved_trips -> {
                openTripsList(TripConstants.getTabTwo())
            }
            R.id.nav_alloted_trips -> {
                openTripsList(TripConstants.getTabFour())
            }

            R.id.nav_completed_trips -> {
                openTripsList(TripConstants.getTabThree())
            }
            R.id.nav_approve_trips -> {

                openTripsList(TripConstants.getTabSix())
            }
            R.id.nav_logout -> {
              MessageHelper.Companion.showLogoutDialog(this)
            }

        }
        val drawer: DrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Back first closes an open drawer; only a second press leaves the screen.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by DashboardAdapter when a tile is tapped; the value it passes picks the screen in
     * openTripsList.
     */
    override fun onItemClick(tripType: Int?) {
        openTripsList(tripType)
    }

    /**
     * Both requests run again every time the screen becomes visible, so counts and header text
     * refresh after returning from other screens. Neither waits for the other.
     */
    override fun onStart() {
        super.onStart()

        loadUserProfile()
        loadDashboardCounts()
    }



}
