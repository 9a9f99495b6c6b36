/*
 * Abstract client base whose constructor passes its context, activity, API, options and settings
 * straight to the superclass. The shared API descriptor is built once in the static initializer.
 * It is labelled SmsRetriever.API and keyed by a SmsRetrieverBuilder created with 0.
 */
package sms.retriever;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class SmsRetrieverClient extends i_2 {
    public static final e_2 API;

    public SmsRetrieverClient(Context context, FragmentActivity activity, e_2 api,
            com.google.android.gms.common.api.b_2 options, h_2 settings) {
        super(context, activity, api, options, settings);
    }

    static {
        d_2 builder = new d_2();
        SmsRetrieverBuilder key = new SmsRetrieverBuilder(0);
        API = new e_2("SmsRetriever.API", key, builder);
    }
}
