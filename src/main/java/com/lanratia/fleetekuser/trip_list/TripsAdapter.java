/*
 * Shows TripListItem rows in a RecyclerView and styles each row by the list's tripType. Taps are
 * routed back through a TripActionListener. onCreateViewHolder inflates trip_list_item, and
 * TripViewHolder looks up the row's views once. onBindViewHolder then fills the shared text
 * through bindTripDetails, picks the status visuals for the tab and sets the card's click handler.
 * For the third tab it also wires the feedback button, and for unmatched types it switches the
 * views on the trip's status code. trips, tripType and listener are fixed at construction and
 * never reassigned.
 */
package com.lanratia.fleetekuser.trip_list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.server.TripConstants;
import com.lanratia.fleetekuser.trip.TripListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Rows to show. The type allows null, but every read asserts it non-null, so a null list fails
    * as soon as RecyclerView asks getItemCount.
    */
   @Nullable
   private List<TripListItem> trips;
   /**
    * Compared against the TripConstants tab values in onBindViewHolder. Null or an unmatched value
    * falls through to the last branch.
    */
   @Nullable
   private Integer tripType;
   /**
    * Read only inside click handlers, so a null listener fails on the first tap rather than at
    * bind time.
    */
   @Nullable
   private TripActionListener listener;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      // attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
      // so that the row's layout params resolve against it.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_list_item, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new TripsAdapter.TripViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, final int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The cast holds because onCreateViewHolder only ever creates TripViewHolder.
      final TripsAdapter.TripViewHolder holder = (TripsAdapter.TripViewHolder)viewHolder;
      Integer type = this.tripType;
      final TripConstants.Companion constants = TripConstants.Companion;
      int tab = constants.getFirstTab();
      View.OnClickListener cardListener;
      // The tabs are tried in the order first, second, third, sixth. Any other value, including a
      // null tripType, takes the final branch.
      if (type != null && type == tab) {
         this.bindTripDetails(position, holder);
         holder.getStatusIcon().setImageResource(R.drawable.ic_time_left);
         // The handler looks up trips.get(position) when it is tapped, using the position captured
         // at bind, so it reads whatever the list holds at that moment. A null trip id fails only
         // on tap.
         cardListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               TripActionListener tripListener = TripsAdapter.this.listener;
               Intrinsics.checkNotNull(tripListener);
               List<TripListItem> items = TripsAdapter.this.trips;
               Intrinsics.checkNotNull(items);
               Integer tripId = items.get(position).getTripRequestID();
               Intrinsics.checkNotNull(tripId);
               tripListener.onTripSelected(tripId, constants.getFirstTab());
            }
         };
      } else {
         tab = constants.getSecondTab();
         if (type != null && type == tab) {
            this.bindTripDetails(position, holder);
            holder.getStatusIcon().setImageResource(R.drawable.ic_blue_dot);
            cardListener = new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  TripActionListener tripListener = TripsAdapter.this.listener;
                  Intrinsics.checkNotNull(tripListener);
                  List<TripListItem> items = TripsAdapter.this.trips;
                  Intrinsics.checkNotNull(items);
                  Integer tripId = items.get(position).getTripRequestID();
                  Intrinsics.checkNotNull(tripId);
                  tripListener.onTripSelected(tripId, constants.getSecondTab());
               }
            };
         } else {
            tab = constants.getThirdTab();
            if (type != null && type == tab) {
               holder.getStatusIcon().setImageResource(R.drawable.ic_green_dot);
               holder.getFeedbackButton().setVisibility(View.GONE);
               List<TripListItem> tripList = this.trips;
               Intrinsics.checkNotNull(tripList);
               // Unlike the other branches, a null trip id here fails during binding, not just
               // when the row is tapped.
               Integer itemTripId = tripList.get(position).getTripRequestID();
               Intrinsics.checkNotNull(itemTripId);
               // The id is turned into its decimal string once at bind time (42 becomes "42"), and
               // the feedback listener sends that captured string.
               final String tripID = String.valueOf(itemTripId.intValue());
               Log.e("TRIP_ID list item: ", " " + tripID);
               holder.getFeedbackButton().setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View it) {
                     TripActionListener tripListener = TripsAdapter.this.listener;
                     Intrinsics.checkNotNull(tripListener);
                     tripListener.onFeedbackRequested(tripID);
                  }
               });
               this.bindTripDetails(position, holder);
               cardListener = new View.OnClickListener() {
                  @Override
                  public final void onClick(View it) {
                     TripActionListener tripListener = TripsAdapter.this.listener;
                     Intrinsics.checkNotNull(tripListener);
                     List<TripListItem> items = TripsAdapter.this.trips;
                     Intrinsics.checkNotNull(items);
                     Integer tripId = items.get(position).getTripRequestID();
                     Intrinsics.checkNotNull(tripId);
                     // The details callback takes the id as a string (42 becomes "42"), which the
                     // receiver parses back to an int.
                     tripListener.onTripDetailsRequested(String.valueOf(tripId.intValue()));
                  }
               };
            } else {
               tab = constants.getSixthTab();
               if (type != null && type == tab) {
                  this.bindTripDetails(position, holder);
                  List<TripListItem> tripList = this.trips;
                  Intrinsics.checkNotNull(tripList);
                  // This writes the same text bindTripDetails just set. A null id shows as "Req
                  // ID: null".
                  holder.getRequestIdView().setText("Req ID: " + tripList.get(position).getTripRequestID());
                  holder.getStatusIcon().setImageResource(R.drawable.ic_orange_dot);
                  cardListener = new View.OnClickListener() {
                     @Override
                     public final void onClick(View it) {
                        TripActionListener tripListener = TripsAdapter.this.listener;
                        Intrinsics.checkNotNull(tripListener);
                        List<TripListItem> items = TripsAdapter.this.trips;
                        Intrinsics.checkNotNull(items);
                        Integer tripId = items.get(position).getTripRequestID();
                        Intrinsics.checkNotNull(tripId);
                        tripListener.onTripSelected(tripId, constants.getSixthTab());
                     }
                  };
               } else {
                  List<TripListItem> tripList = this.trips;
                  Intrinsics.checkNotNull(tripList);
                  // bindTripDetails on the next line rewrites this view with the same text.
                  holder.getRequestIdView().setText("Req ID: " + tripList.get(position).getTripRequestID());
                  this.bindTripDetails(position, holder);
                  Integer status = tripList.get(position).getStatus();
                  // Status 6 shows only onTripView, 10 shows only reachedView, and anything else
                  // (including null) shows the blue-dot icon with both labels hidden. Every case
                  // sets all three views.
                  if (status != null && status == 6) {
                     holder.getStatusIcon().setVisibility(View.GONE);
                     holder.getReachedView().setVisibility(View.GONE);
                     holder.getOnTripView().setVisibility(View.VISIBLE);
                  } else if (status != null && status == 10) {
                     holder.getStatusIcon().setVisibility(View.GONE);
                     holder.getReachedView().setVisibility(View.VISIBLE);
                     holder.getOnTripView().setVisibility(View.GONE);
                  } else {
                     holder.getStatusIcon().setVisibility(View.VISIBLE);
                     holder.getReachedView().setVisibility(View.GONE);
                     holder.getOnTripView().setVisibility(View.GONE);
                     holder.getStatusIcon().setImageResource(R.drawable.ic_blue_dot);
                  }

                  cardListener = new View.OnClickListener() {
                     @Override
                     public final void onClick(View it) {
                        TripActionListener tripListener = TripsAdapter.this.listener;
                        Intrinsics.checkNotNull(tripListener);
                        List<TripListItem> items = TripsAdapter.this.trips;
                        Intrinsics.checkNotNull(items);
                        Integer tripId = items.get(position).getTripRequestID();
                        Intrinsics.checkNotNull(tripId);
                        // This branch reports the fourth-tab value for any type it catches, which
                        // is the value the activity uses for its allotted list.
                        tripListener.onTripSelected(tripId, constants.getFourthTab());
                     }
                  };
               }
            }
         }
      }

      // Every branch assigns cardListener, so the card always gets a fresh handler that replaces
      // the one a recycled view held.
      holder.getCardView().setOnClickListener(cardListener);
   }

   @Override
   public int getItemCount() {
      // Fails here when the adapter was built with a null list.
      Intrinsics.checkNotNull(this.trips);
      return this.trips.size();
   }

   /**
    * Fills the shared text views for one row: request id, pickup and drop points, and the date and
    * time joined as "D at T". Java string concatenation prints any null field as "null".
    */
   private final void bindTripDetails(Integer position, TripsAdapter.TripViewHolder holder) {
      Intrinsics.checkNotNull(holder);
      List<TripListItem> tripList = this.trips;
      Intrinsics.checkNotNull(tripList);
      Intrinsics.checkNotNull(position);
      // trimIndent drops the leading and trailing blank lines and the common indentation, so an id
      // of 42 becomes exactly "Req ID: 42".
      String requestText = StringsKt.trimIndent("\n                                Req ID: " + tripList.get(position).getTripRequestID() + "\n                                ");
      holder.getRequestIdView().setText(requestText);
      holder.getFromPointView().setText(tripList.get(position).getTripPickPt());
      holder.getToPointView().setText(tripList.get(position).getTripDropPt());
      String requestDate = tripList.get(position).getTripFromDt();
      String requestTime = tripList.get(position).getTripFromTm();
      holder.getRequestTimeView().setText(requestDate + " at " + requestTime);
   }

   /**
    * The list reference is stored as given, not copied. Later changes to it appear only when rows
    * are rebound, since nothing here notifies RecyclerView.
    */
   public TripsAdapter(@Nullable List<TripListItem> trips, @Nullable Integer tripType, @Nullable TripActionListener listener) {
      this.trips = trips;
      this.tripType = tripType;
      this.listener = listener;
   }

   /**
    * Holds one row's views, looked up by id once in the constructor so that binding does no
    * repeated findViewById.
    */
   public static final class TripViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final AppCompatTextView requestIdView;
      @NotNull
      private final AppCompatTextView fromPointView;
      @NotNull
      private final AppCompatTextView toPointView;
      @NotNull
      private final AppCompatTextView requestTimeView;
      @NotNull
      private final AppCompatTextView reachedView;
      @NotNull
      private final AppCompatTextView onTripView;
      @NotNull
      private final AppCompatImageView statusIcon;
      @NotNull
      private final MaterialButton feedbackButton;
      @NotNull
      private final MaterialCardView cardView;

      @NotNull
      public final AppCompatTextView getRequestIdView() {
         return this.requestIdView;
      }

      @NotNull
      public final AppCompatTextView getFromPointView() {
         return this.fromPointView;
      }

      @NotNull
      public final AppCompatTextView getToPointView() {
         return this.toPointView;
      }

      @NotNull
      public final AppCompatTextView getRequestTimeView() {
         return this.requestTimeView;
      }

      @NotNull
      public final AppCompatTextView getReachedView() {
         return this.reachedView;
      }

      @NotNull
      public final AppCompatTextView getOnTripView() {
         return this.onTripView;
      }

      @NotNull
      public final AppCompatImageView getStatusIcon() {
         return this.statusIcon;
      }

      @NotNull
      public final MaterialButton getFeedbackButton() {
         return this.feedbackButton;
      }

      @NotNull
      public final MaterialCardView getCardView() {
         return this.cardView;
      }

      public TripViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Each lookup is asserted non-null and then cast. A missing id or a view of another class
         // fails when the holder is created, not during binding.
         View view = itemView.findViewById(R.id.req_id_list_item);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.req_id_list_item)");
         this.requestIdView = (AppCompatTextView)view;
         view = itemView.findViewById(R.id.trip_from_point);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.trip_from_point)");
         this.fromPointView = (AppCompatTextView)view;
         view = itemView.findViewById(R.id.trip_to_point);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.trip_to_point)");
         this.toPointView = (AppCompatTextView)view;
         view = itemView.findViewById(R.id.trip_rq_time);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.trip_rq_time)");
         this.requestTimeView = (AppCompatTextView)view;
         view = itemView.findViewById(R.id.reached_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.reached_tv)");
         this.reachedView = (AppCompatTextView)view;
         view = itemView.findViewById(R.id.on_trip_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.on_trip_tv)");
         this.onTripView = (AppCompatTextView)view;
         view = itemView.findViewById(R.id.trip_status_iv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.trip_status_iv)");
         this.statusIcon = (AppCompatImageView)view;
         view = itemView.findViewById(R.id.feedback_btn);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.feedback_btn)");
         this.feedbackButton = (MaterialButton)view;
         view = itemView.findViewById(R.id.trip_item_cv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.trip_item_cv)");
         this.cardView = (MaterialCardView)view;
      }
   }
}
