/*
 * Binds R.layout.fragment_choose_mock_list, giving typed, non-null access to a toolbar, a
 * RecyclerView and a title TextView under a ConstraintLayout root. inflate builds the view tree
 * and hands it to bind. bind finds the three views by id in order and either returns a binding or
 * throws, naming the first id it could not find.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentChooseMockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar banksConnectionHeader;

  /**
   * Handed over as found, with no adapter or layout manager set here. The caller must attach both
   * before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvTalkBankStatusList;

  @NonNull
  public final TextView tkbTitle;

  private FragmentChooseMockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar banksConnectionHeader, @NonNull RecyclerView rvTalkBankStatusList,
      @NonNull TextView tkbTitle) {
    this.rootView = rootView;
    this.banksConnectionHeader = banksConnectionHeader;
    this.rvTalkBankStatusList = rvTalkBankStatusList;
    this.tkbTitle = tkbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentChooseMockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_mock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMockListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.banks_connection_header;
      AppToolbar banksConnectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (banksConnectionHeader == null) {
        break missingId;
      }

      id = R.id.rvTalkBankStatusList;
      RecyclerView rvTalkBankStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkBankStatusList == null) {
        break missingId;
      }

      id = R.id.tkb_title;
      TextView tkbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tkbTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all three children are found, so a root of
      // another class fails with ClassCastException here.
      return new FragmentChooseMockListBinding((ConstraintLayout) rootView, banksConnectionHeader,
          rvTalkBankStatusList, tkbTitle);
    }
    // For example, if banks_connection_header and rvTalkBankStatusList are found but tkb_title is
    // not, id still holds R.id.tkb_title and the message ends in id/tkb_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
