/*
 * Fills RequestTripFormActivity field by field and checks the toast each submit gives while a
 * field is missing. The helpers pick spinner items, open the picker fragment for employees or
 * places and pick rows from it, set dates and times through the real dialogs, and idle the main
 * looper so posted work runs. In the first test an approver requests for another employee, and the
 * trip is then found in the pending list and in the server's details. In the second, an employee
 * requests for themselves and gets each spinner's own message.
 */
package com.lanratia.fleetekuser.trip_request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanratia.fleetekuser.Backend;
import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.api.RetrofitClient;
import com.lanratia.fleetekuser.server.SessionStore;
import com.lanratia.fleetekuser.trip.PendingTripDetailsResponse;
import com.lanratia.fleetekuser.trip.TripApi;
import com.lanratia.fleetekuser.trip_list.TripsListActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestTripFormActivityTest {
  @Rule public Backend backend = new Backend();
  private RequestTripFormActivity form;

  private static void idle() {
    // Runs everything posted to the main looper, such as spinner selection callbacks and fragment
    // transactions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String submit() {
    // Resetting first means a submit that shows no toast returns null rather than the text of an
    // earlier toast.
    ShadowToast.reset();
    form.findViewById(R.id.req_trip_submit_btn).performClick();
    return ShadowToast.getTextOfLatestToast();
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  /** Selects a spinner item and returns the spinner's items. */
  private List<String> select(int spinner, int position) {
    Spinner view = form.findViewById(spinner);
    // A negative position only reads the items and leaves the selection unchanged.
    if (position >= 0) {
      view.setSelection(position);
      idle();
    }
    List<String> items = new ArrayList<>();
    for (int i = 0; i < view.getAdapter().getCount(); i++) {
      items.add(view.getAdapter().getItem(i).toString());
    }
    return items;
  }

  /** The texts of the list's rows, after a layout pass. */
  private static List<String> rows(RecyclerView list, int id) {
    // Exact sizes plus a layout pass make the RecyclerView attach its rows; only attached children
    // are read.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 3000);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(text(list.getChildAt(i).findViewById(id)));
    }
    return rows;
  }

  /** Taps a form field that opens EmpPickerFragment and waits for its list. */
  private RecyclerView picker(int field) throws Exception {
    form.findViewById(field).performClick();
    idle();
    RecyclerView list = form.findViewById(R.id.emp_list_rv);
    Backend.waitFor(() -> list.getAdapter() != null);
    return list;
  }

  private void pick(RecyclerView list, String row) {
    list.getChildAt(rows(list, R.id.emp_id_name_tv).indexOf(row)).performClick();
    idle();
  }

  private void date(int field, int daysAhead) {
    // Dates are counted from today, so the checks hold on any day. For example, from at three days
    // ahead and to at two days ahead gives the to-before-from error.
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, daysAhead);
    form.findViewById(field).performClick();
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    // Clicking the positive button hands the date to the form, as a user's tap would.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private void time(int field, int hour, int minute) {
    form.findViewById(field).performClick();
    TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateTime(hour, minute);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  @Test
  public void anApproverRequestsATripFieldByFieldAndItJoinsThePendingList() throws Exception {
    SessionStore session = backend.signIn("9876543211");
    form = Robolectric.buildActivity(RequestTripFormActivity.class).setup().get();
    // setup makes the form visible, and idling lets each spinner report its first item, so those
    // choices count as made.
    idle();
    TextInputLayout capacity = form.findViewById(R.id.capacity_req_trip_tip);
    // The capacity hint follows the vehicle type: "No. of Passengers" for Passenger, "Capacity"
    // once Goods is chosen below.
    assertEquals("No. of Passengers", capacity.getHint().toString());
    assertEquals(List.of("Luxury", "Semi Luxury", "Economy"), select(R.id.vehicle_class_spinner, -1));
    assertEquals(List.of("Hatchback", "Sedan"), select(R.id.body_type_spinner, -1));
    // Choosing Goods changes the class and body-type lists as well as the capacity hint.
    assertEquals(List.of("Passenger", "Goods"), select(R.id.vehicle_type_spinner, 1));
    assertEquals("Capacity", capacity.getHint().toString());
    assertEquals(List.of("LMV", "Heavy", "Trailer"), select(R.id.vehicle_class_spinner, 1));
    assertEquals(List.of("Open Top", "Open Body", "Closed Body"), select(R.id.body_type_spinner, 2));
    assertEquals(List.of("Shared", "Dedicated"), select(R.id.trip_type_spinner, 1));
    assertEquals(List.of("One Way", "Return"), select(R.id.trip_way_spinner, 1));
    TextInputLayout comment = form.findViewById(R.id.high_priority_comment);
    // The high-priority comment stays hidden until High is chosen.
    assertEquals(View.GONE, comment.getVisibility());
    assertEquals(List.of("Normal", "High"), select(R.id.trip_priority_spinner, 1));
    assertEquals(View.VISIBLE, comment.getVisibility());
    comment.getEditText().setText("Perishable cargo, must leave early");

    // The employee is the first field checked, so it is named even though every later field is
    // also still empty.
    assertEquals("Please Select Employee", submit());
    RecyclerView employees = picker(R.id.emp_id_new_trip_tv);
    // The picker fragment placed in trip_req_view receives SHOW_EMP_LIST true when it is opened
    // from the employee field.
    assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.trip_req_view).getArguments()
        .getBoolean("SHOW_EMP_LIST"));
    assertEquals(List.of("1001 - Asha Verma", "1002 - Ravi Kumar", "1003 - Meera Nair"),
        rows(employees, R.id.emp_id_name_tv));
    SearchView search = form.findViewById(R.id.emp_search_view);
    // The filter ignores case: "MEERA" matches Meera Nair.
    search.setQuery("MEERA", false);
    assertEquals(List.of("1003 - Meera Nair"), rows(employees, R.id.emp_id_name_tv));
    search.setQuery("nobody", false);
    // A query that matches nobody shows a toast and empties the list.
    assertEquals("No Employee found based on Search", ShadowToast.getTextOfLatestToast());
    assertEquals(List.of(), rows(employees, R.id.emp_id_name_tv));
    // Clearing the query brings back every employee before the pick.
    search.setQuery("", false);
    pick(employees, "1003 - Meera Nair");
    // Picking removes the fragment and writes "id - name" into the field.
    assertNull(form.getSupportFragmentManager().findFragmentById(R.id.trip_req_view));
    assertEquals("1003 - Meera Nair", text(form.findViewById(R.id.emp_id_new_trip_tv)));

    assertEquals("Please Enter Capacity", submit());
    capacity.getEditText().setText("8");
    assertEquals("Please Select Pick Up Point", submit());
    // Places are listed as "name - code", and choosing OTHERS opens a free-text field.
    RecyclerView places = picker(R.id.pick_up_tv);
    assertEquals(List.of("Head Office - HQ", "Plant 2 - PLT", "City Airport - AIR", "Central Railway Station - RLY",
        "OTHERS - OTHERS"), rows(places, R.id.emp_id_name_tv));
    pick(places, "OTHERS - OTHERS");
    TextInputLayout others = form.findViewById(R.id.others_comment);
    assertEquals(View.VISIBLE, others.getVisibility());
    form.findViewById(R.id.place_submit_btn).performClick();
    // Confirming OTHERS with empty text is refused with a toast.
    assertEquals("Please provide others", ShadowToast.getTextOfLatestToast());
    others.getEditText().setText("Gate 3");
    form.findViewById(R.id.place_submit_btn).performClick();
    idle();
    // The typed text replaces the place name, and the OTHERS code is kept.
    assertEquals("Gate 3 - OTHERS", text(form.findViewById(R.id.pick_up_tv)));

    // Each submit names the first field still missing: pick-up alert, drop point, drop alert, then
    // the dates and times in turn.
    assertEquals("Please Select Pick Up Alert to", submit());
    pick(picker(R.id.pick_up_alert_tv), "1001 - Asha Verma");
    assertEquals("Please Select Drop Point", submit());
    pick(picker(R.id.drop_to_tv), "Central Railway Station - RLY");
    assertEquals("Please Select Drop Alert to", submit());
    pick(picker(R.id.drop_alert_to_tv), "1003 - Meera Nair");
    assertEquals("Please Select From Date", submit());
    date(R.id.from_date_tv, 3);
    assertEquals("Please Select From Time", submit());
    time(R.id.from_time_tv, 11, 0);
    assertEquals("Please Select To Date", submit());
    date(R.id.to_date_tv, 2);
    assertEquals("Please Select to Time", submit());
    time(R.id.to_time_tv, 11, 0);
    // Dates are compared only once both dates and both times are set.
    assertEquals("To Date can't be less than from Date", submit());
    date(R.id.to_date_tv, 3);
    // On the same date, equal times of 11:00 are refused; 12:30 then passes.
    assertEquals("To Time Can't be less than or same as from time", submit());
    time(R.id.to_time_tv, 12, 30);
    // With the base URL pointed at an unknown API path, the submit's call fails with its toast;
    // the right URL is restored afterwards.
    session.setAppUrl(backend.server.address() + "API/Unknown/");
    submit();
    Backend.waitFor(() -> "Could not get JourneyDetailsResponse!".equals(ShadowToast.getTextOfLatestToast()));
    session.setAppUrl(backend.server.address() + "API/UserApi/");
    // A successful submit shows no toast at once; the success toast comes with the server's reply,
    // once the form is finishing.
    assertNull(submit());
    Backend.waitFor(form::isFinishing);
    assertEquals("Trip Requested Successfully", ShadowToast.getTextOfLatestToast());

    TripsListActivity pending = Robolectric.buildActivity(TripsListActivity.class, new Intent().putExtra("TYPE", 1))
        .setup().get();
    RecyclerView trips = pending.findViewById(R.id.trips_rv);
    Backend.waitFor(() -> trips.getAdapter() != null);
    // The approver's pending list holds only this request, with the OTHERS text as its from point.
    assertEquals(List.of("Gate 3"), rows(trips, R.id.trip_from_point));
    assertEquals(List.of("Central Railway Station"), rows(trips, R.id.trip_to_point));
    // Asks the server directly, through the app's Retrofit TripApi, for trip 202's pending
    // details, to compare with the form's choices.
    PendingTripDetailsResponse trip = RetrofitClient.factory.createRetrofit().create(TripApi.class)
        .getPendingTripDetails(session.getAppUrl() + "pendingDetail", "1002", "a1b2c3d4e5f60718", 202)
        .execute().body();
    // Expected values: employee 1003, capacity 8, Goods, Heavy, Closed Body, Dedicated, Return,
    // high priority true, from 11:00 to 12:30.
    assertEquals("1003 8 Goods Heavy Closed Body Dedicated Return true 11:00 12:30", trip.getEmplCode() + " "
        + trip.getTripRqstCapacity() + " " + trip.getGadiType() + " " + trip.getGadiClass() + " "
        + trip.getGadiBuiltType() + " " + trip.getTripType() + " " + trip.getTripWay() + " " + trip.getTripPriority()
        + " " + trip.getTripFromTm() + " " + trip.getTripToTm());
    // The high-priority comment is stored on the server apart from the trip details.
    assertEquals("Perishable cargo, must leave early", backend.server.tripPriorityComment(202));
  }

  @Test
  public void anEmployeeRequestsForThemselvesAndEachUnreportedChoiceHasItsMessage() throws Exception {
    backend.signIn("9876543210");
    // Not shown yet, so no spinner has reported its first item: each choice counts once reported.
    form = Robolectric.buildActivity(RequestTripFormActivity.class).create().start().resume().get();
    // For an employee, the employee field is filled with their own id, and tapping it opens no
    // picker.
    assertEquals("1001", text(form.findViewById(R.id.emp_id_new_trip_tv)));
    form.findViewById(R.id.emp_id_new_trip_tv).performClick();
    idle();
    assertNull(form.getSupportFragmentManager().findFragmentById(R.id.trip_req_view));

    // With the employee already set, capacity is the first field checked.
    assertEquals("Please Enter Capacity", submit());
    ((TextInputLayout) form.findViewById(R.id.capacity_req_trip_tip)).getEditText().setText("2");
    int[] spinners = {R.id.vehicle_type_spinner, R.id.vehicle_class_spinner, R.id.body_type_spinner,
        R.id.trip_type_spinner, R.id.trip_way_spinner};
    String[] messages = {"Vehicle Type", "Vehicle Class", "Vehicle Body Type", "Trip Type", "Trip Way"};
    // For each spinner, submit names it, and then calling the form's onItemSelected with position
    // 0 marks that choice as made, so the next submit names the next spinner.
    for (int i = 0; i < spinners.length; i++) {
      assertEquals("Please Select " + messages[i], submit());
      form.onItemSelected(form.findViewById(spinners[i]), null, 0, 0);
    }
    assertEquals("Please Select Pick Up Point", submit());

    // With an unknown API path, opening the place picker fails with its toast and the progress
    // view is hidden again.
    new SessionStore(form).setAppUrl(backend.server.address() + "API/Unknown/");
    form.findViewById(R.id.pick_up_tv).performClick();
    Backend.waitFor(() -> "Could not get JourneyDetailsResponse!".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(View.GONE, form.findViewById(R.id.emp_list_progress).getVisibility());
  }
}
