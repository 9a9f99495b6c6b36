/*
 * Holds typed references to the fourteen views of the job-instruction bottom-sheet layout beneath
 * its FrameLayout root: three LinearLayout containers, one AppProxyButton, one ImageView and nine
 * TextView fields. The inflate overloads create the layout and hand its root to bind. bind
 * resolves each child by id and builds the holder only after every lookup has succeeded. Otherwise
 * it throws NullPointerException naming the absent view.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class BottomSheetJobInstructionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, which matches the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bannerHelpLayout;

  @NonNull
  public final AppProxyButton btnNeedHelp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final LinearLayout llCancelAlert;

  @NonNull
  public final TextView txtAlertBody;

  @NonNull
  public final TextView txtAlertTitle;

  @NonNull
  public final TextView txtBannerDescription;

  @NonNull
  public final TextView txtBannerTitle;

  @NonNull
  public final TextView txtCancelConditions;

  @NonNull
  public final TextView txtInDay;

  /**
   * Typed as LinearLayout rather than TextView, so TextView methods such as setText are not
   * available on this field.
   */
  @NonNull
  public final LinearLayout txtInstructionDescription;

  @NonNull
  public final TextView txtRequiredDocs;

  @NonNull
  public final TextView txtScheduleDescription;

  @NonNull
  public static BottomSheetJobInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attaching is left to the explicit branch below.
    View root = inflater.inflate(R.layout.bottom_sheet_job_instruction, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before any
      // child is bound.
      parent.addView(root);
    }
    // Because addView has already run, a NullPointerException from bind leaves the root attached
    // to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private BottomSheetJobInstructionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bannerHelpLayout, @NonNull AppProxyButton btnNeedHelp,
      @NonNull ImageView imgClose, @NonNull TextView instructionTitle,
      @NonNull LinearLayout llCancelAlert, @NonNull TextView txtAlertBody,
      @NonNull TextView txtAlertTitle, @NonNull TextView txtBannerDescription,
      @NonNull TextView txtBannerTitle, @NonNull TextView txtCancelConditions,
      @NonNull TextView txtInDay, @NonNull LinearLayout txtInstructionDescription,
      @NonNull TextView txtRequiredDocs, @NonNull TextView txtScheduleDescription) {
    this.rootView = rootView;
    this.bannerHelpLayout = bannerHelpLayout;
    this.btnNeedHelp = btnNeedHelp;
    this.imgClose = imgClose;
    this.instructionTitle = instructionTitle;
    this.llCancelAlert = llCancelAlert;
    this.txtAlertBody = txtAlertBody;
    this.txtAlertTitle = txtAlertTitle;
    this.txtBannerDescription = txtBannerDescription;
    this.txtBannerTitle = txtBannerTitle;
    this.txtCancelConditions = txtCancelConditions;
    this.txtInDay = txtInDay;
    this.txtInstructionDescription = txtInstructionDescription;
    this.txtRequiredDocs = txtRequiredDocs;
    this.txtScheduleDescription = txtScheduleDescription;
  }

  @NonNull
  public static BottomSheetJobInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order, and each stores its id before searching. For example, if the
    // first four views are found and ll_cancel_alert is missing, id holds R.id.ll_cancel_alert
    // when control breaks out, and the remaining nine lookups are never tried.
    missingId: {
      id = R.id.banner_help_layout;
      LinearLayout bannerHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerHelpLayout == null) {
        break missingId;
      }

      id = R.id.btn_need_help;
      AppProxyButton btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.instruction_title;
      TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.ll_cancel_alert;
      LinearLayout llCancelAlert = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAlert == null) {
        break missingId;
      }

      id = R.id.txt_alert_body;
      TextView txtAlertBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertBody == null) {
        break missingId;
      }

      id = R.id.txt_alert_title;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      id = R.id.txt_banner_description;
      TextView txtBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerDescription == null) {
        break missingId;
      }

      id = R.id.txt_banner_title;
      TextView txtBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerTitle == null) {
        break missingId;
      }

      id = R.id.txt_cancel_conditions;
      TextView txtCancelConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelConditions == null) {
        break missingId;
      }

      id = R.id.txt_in_day;
      TextView txtInDay = ViewBindings.findChildViewById(rootView, id);
      if (txtInDay == null) {
        break missingId;
      }

      id = R.id.txt_instruction_description;
      // The lookup's generic return is cast on assignment, so this line throws ClassCastException
      // if the layout declares a view other than a LinearLayout for this id.
      LinearLayout txtInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructionDescription == null) {
        break missingId;
      }

      id = R.id.txt_required_docs;
      TextView txtRequiredDocs = ViewBindings.findChildViewById(rootView, id);
      if (txtRequiredDocs == null) {
        break missingId;
      }

      id = R.id.txt_schedule_description;
      TextView txtScheduleDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDescription == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null. rootView must be a FrameLayout,
      // or the cast throws ClassCastException.
      return new BottomSheetJobInstructionBinding((FrameLayout) rootView, bannerHelpLayout,
          btnNeedHelp, imgClose, instructionTitle, llCancelAlert, txtAlertBody, txtAlertTitle,
          txtBannerDescription, txtBannerTitle, txtCancelConditions, txtInDay,
          txtInstructionDescription, txtRequiredDocs, txtScheduleDescription);
    }
    // Turns the numeric id from the failed lookup into its resource name so the message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
