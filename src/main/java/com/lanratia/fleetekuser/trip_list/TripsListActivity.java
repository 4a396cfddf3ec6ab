/*
 * Lists one kind of trip, chosen by the "TYPE" intent extra. onCreate reads the type, sets the
 * matching action bar title and prepares the RecyclerView. On each onStart while logged in, the
 * type selects an endpoint, and loadTrips fetches it asynchronously with Retrofit, binding a new
 * TripsAdapter on success. The activity is that adapter's TripActionListener: a selected trip
 * opens TripDetailsActivity, a feedback request opens FeedbackActivity, and a details request
 * swaps in a CompletedTripFragment. Because onCreate runs before onStart, the RecyclerView exists
 * before any response arrives.
 */
package com.lanratia.fleetekuser.trip_list;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratia.fleetekuser.BaseActivity;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.completed_trip.CompletedTripFragment;
import com.lanratia.fleetekuser.completed_trip.FeedbackActivity;
import com.lanratia.fleetekuser.dashboard.trip_details.TripDetailsActivity;
import com.lanratia.fleetekuser.login.LoginActivity;
import com.lanratia.fleetekuser.server.MessageHelper;
import com.lanratia.fleetekuser.server.ServerConfig;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.server.TripConstants;
import com.lanratia.fleetekuser.trip.PendingTripApiResponse;
import com.lanratia.fleetekuser.trip.TripApi;
import com.lanratia.fleetekuser.trip.TripListItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class TripsListActivity extends BaseActivity implements TripActionListener {
   private RecyclerView recyclerView;
   /**
    * Shows the session-expired, empty-list and server-error toasts.
    */
   private MessageHelper messageHelper;
   /**
    * Supplies the base URL and employee id for requests, and holds the logged-in flag cleared on
    * session expiry.
    */
   private SessionStore sessionHelper;
   /**
    * Set once in onCreate; it picks the title and endpoint and is passed to each adapter.
    */
   private Integer tripType;

   /**
    * The full URL is the stored app URL with endpoint appended directly. No separator is inserted,
    * so base B and "ListPending" give B + "ListPending".
    */
   private final void loadTrips(String endpoint) {
      Retrofit retrofit = RetrofitClient.factory.createRetrofit();
      Intrinsics.checkNotNull(retrofit);
      TripApi tripApi = retrofit.create(TripApi.class);
      SessionStore urlSource = this.sessionHelper;
      Intrinsics.checkNotNull(urlSource);
      String url = urlSource.getAppUrl() + endpoint;
      SessionStore empSource = this.sessionHelper;
      Intrinsics.checkNotNull(empSource);
      Call<PendingTripApiResponse> tripApiResponseCall = tripApi.fetchTripList(url, empSource.getEmpId(), ServerConfig.Companion.getSessionKey(this));
      // enqueue returns immediately; the result arrives later in onResponse or onFailure.
      tripApiResponseCall.enqueue(new Callback<PendingTripApiResponse>() {
         @Override
         public void onResponse(@NotNull Call<PendingTripApiResponse> call, @NotNull Response<PendingTripApiResponse> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Only 200 and 500 are handled. Any other code produces no message and leaves the list
            // unchanged.
            if (response.code() == 200) {
               PendingTripApiResponse body = response.body();
               Boolean sessionActive = null;
               // areEqual with true treats a null body or a null status the same as false, which
               // sends the response to the else branch.
               if (Intrinsics.areEqual(body != null ? body.getStatus() : null, true)) {
                  PendingTripApiResponse tripResponse = response.body();
                  Intrinsics.checkNotNull(tripResponse);
                  TripsListActivity.this.bindAdapter(tripResponse.getTripList());
               } else {
                  body = response.body();
                  if (body != null) {
                     sessionActive = body.getSessActv();
                  }

                  // Only an explicit false session flag counts as expiry. A null flag or a missing
                  // body is reported as "No Trips".
                  if (Intrinsics.areEqual(sessionActive, false)) {
                     SessionStore session = TripsListActivity.this.sessionHelper;
                     Intrinsics.checkNotNull(session);
                     // The flag is cleared before LoginActivity opens. This activity is not
                     // finished, so it stays on the back stack.
                     session.setLoggedIn(false);
                     MessageHelper helper = TripsListActivity.this.messageHelper;
                     Intrinsics.checkNotNull(helper);
                     helper.showToast("Session Expired!");
                     Intent intent = new Intent(TripsListActivity.this, LoginActivity.class);
                     TripsListActivity.this.startActivity(intent);
                  } else {
                     MessageHelper helper = TripsListActivity.this.messageHelper;
                     Intrinsics.checkNotNull(helper);
                     helper.showToast("No Trips");
                  }
               }
            } else if (response.code() == 500) {
               MessageHelper helper = TripsListActivity.this.messageHelper;
               if (helper != null) {
                  helper.showToast("Server Error!");
               }
            }

         }

         @Override
         public void onFailure(@NotNull Call<PendingTripApiResponse> call, @NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            // Network and parsing failures are only printed; the user sees no message and the list
            // is left as it was.
            t.printStackTrace();
         }
      });
   }

   private final void setupRecyclerView() {
      // This must follow setContentView, because findViewById searches the inflated layout.
      this.recyclerView = this.findViewById(R.id.trips_rv);
      RecyclerView view = this.recyclerView;
      Intrinsics.checkNotNull(view);
      view.setLayoutManager(new LinearLayoutManager(this));
   }

   /**
    * replace swaps out whatever is in trip_list_view, and addToBackStack(null) lets Back pop the
    * fragment to return to the list. commit schedules the change rather than applying it
    * immediately.
    */
   private final void showFragment(Fragment fragment) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "fragmentManager.beginTransaction()");
      fragmentTransaction.replace(R.id.trip_list_view, fragment);
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
   }

   /**
    * Each response gets a new adapter, so a reload replaces all rows. A null list from the server
    * makes the adapter fail when it counts its rows.
    */
   private final void bindAdapter(List<TripListItem> pendingTrips) {
      TripsAdapter tripsAdapter = new TripsAdapter(pendingTrips, this.tripType, this);
      RecyclerView view = this.recyclerView;
      Intrinsics.checkNotNull(view);
      view.setAdapter(tripsAdapter);
   }

   @Override
   public void onTripSelected(int tripId, int type) {
      Intent intent = new Intent(this, TripDetailsActivity.class);
      intent.putExtra("TRIP_ID", tripId);
      intent.putExtra("TRIP_TYPE", type);
      this.startActivity(intent);
   }

   @Override
   public void onFeedbackRequested(@NotNull String tripID) {
      Intrinsics.checkNotNullParameter(tripID, "tripID");
      Intent intent = new Intent(this, FeedbackActivity.class);
      // parseInt turns the adapter's decimal string back into an int ("42" becomes 42). A
      // non-numeric string throws NumberFormatException.
      intent.putExtra("TRIP_ID", Integer.parseInt(tripID));
      this.startActivity(intent);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_trips_list);
      ActionBar actionBar = this.getSupportActionBar();
      // A theme without an action bar fails here.
      Intrinsics.checkNotNull(actionBar);
      actionBar.setDisplayHomeAsUpEnabled(true);
      // Without a "TYPE" extra, the type is the first tab.
      this.tripType = this.getIntent().getIntExtra("TYPE", TripConstants.Companion.getFirstTab());
      this.messageHelper = new MessageHelper(this);
      this.sessionHelper = new SessionStore(this);
      Integer type = this.tripType;
      TripConstants.Companion constants = TripConstants.Companion;
      int tab = constants.getFourthTab();
      String title;
      // Titles are checked for the fourth, first, second, third and sixth tab values in that
      // order. Any other type leaves the action bar title unset by this code.
      if (type == null || type != tab) {
         tab = constants.getFirstTab();
         if (type == null || type != tab) {
            tab = constants.getSecondTab();
            if (type == null || type != tab) {
               tab = constants.getThirdTab();
               if (type == null || type != tab) {
                  tab = constants.getSixthTab();
                  if (type != null && type == tab) {
                     title = "Approve Trips";
                     this.setActionBarTitle(title);
                  }
               } else {
                  title = "History";
                  this.setActionBarTitle(title);
               }
            } else {
               title = "Approved Trips";
               this.setActionBarTitle(title);
            }
         } else {
            title = "Pending Trips";
            this.setActionBarTitle(title);
         }
      } else {
         title = "Vehicle Allotted";
         this.setActionBarTitle(title);
      }

      this.setupRecyclerView();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // When not logged in, nothing is fetched and the RecyclerView gets no adapter. Because this
      // runs on every start, coming back to the screen reloads the list.
      if (ServerConfig.Companion.isLoggedIn(this)) {
         // Each list type is loaded from its own endpoint
         String endpoint;
         Integer type = this.tripType;
         TripConstants.Companion constants = TripConstants.Companion;
         // The checks follow the same order as onCreate's titles. A type that matches none of them
         // calls no endpoint.
         int tab = constants.getFourthTab();
         if (type != null && type == tab) {
            endpoint = "ListAlloted";
            this.loadTrips(endpoint);
         } else {
            tab = constants.getFirstTab();
            if (type != null && type == tab) {
               endpoint = "ListPending";
               this.loadTrips(endpoint);
            } else {
               tab = constants.getSecondTab();
               if (type != null && type == tab) {
                  endpoint = "ListApproved";
                  this.loadTrips(endpoint);
               } else {
                  tab = constants.getThirdTab();
                  if (type != null && type == tab) {
                     endpoint = "TripHistory";
                     this.loadTrips(endpoint);
                  } else {
                     tab = constants.getSixthTab();
                     if (type != null && type == tab) {
                        endpoint = "ListToApprove";
                        this.loadTrips(endpoint);
                     }

                  }
               }
            }
         }
      }
   }

   @Override
   public void onTripDetailsRequested(@NotNull String tripID) {
      Intrinsics.checkNotNullParameter(tripID, "tripID");
      // The id reaches the fragment as the int argument "TRIP_ID", and showFragment places the
      // fragment over the list with a back-stack entry.
      Fragment compTripFragment = new CompletedTripFragment();
      Bundle args = new Bundle();
      args.putInt("TRIP_ID", Integer.parseInt(tripID));
      compTripFragment.setArguments(args);
      this.showFragment(compTripFragment);
   }
}
