/*
 * Maps a value to a result through one of thirty static functions, chosen by the index passed to
 * the constructor, so a single ObjectFunction class serves as many different mapping steps. apply
 * switches on caseIndex, casts the input to the type that function expects and returns whatever
 * the function returns. Most cases take an okhttp3 ResponseBody; the others take a List, h_2,
 * Throwable, Observable or ApiResponse.
 */
package app.incode.callbacks;

import app.functional.ObjectFunction;

import app.wrapper.ApiResponse;

import Flows.Observable;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.h_2;
import com.telrofen.welcome_sdk.data.local.k_2;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ab_2;
import com.telrofen.welcome_sdk.data.remote.beans.ac_2;
import com.telrofen.welcome_sdk.data.remote.beans.ad_2;
import com.telrofen.welcome_sdk.data.remote.beans.ap;
import com.telrofen.welcome_sdk.data.remote.beans.au;
import com.telrofen.welcome_sdk.data.remote.beans.av;
import com.telrofen.welcome_sdk.data.remote.beans.bd_2;
import com.telrofen.welcome_sdk.data.remote.beans.bf_2;
import com.telrofen.welcome_sdk.data.remote.beans.bg_2;
import com.telrofen.welcome_sdk.data.remote.beans.bj;
import com.telrofen.welcome_sdk.data.remote.beans.bn;
import com.telrofen.welcome_sdk.data.remote.beans.v_2;
import com.telrofen.welcome_sdk.data.remote.beans.x_2;
import com.telrofen.welcome_sdk.data.remote.beans.y_2;
import com.telrofen.welcome_sdk.data.remote.beans.z;
import com.telrofen.welcome_sdk.data.remote.g_2;
import com.telrofen.welcome_sdk.data.remote.i_2;

import java.util.List;

import okhttp3.ResponseBody;

public final class MapperFunction implements ObjectFunction {
   public MapperFunction(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.caseIndex) {
         case 0:
            return Observable.fromIterable((List)value);
         case 1:
            // Cases 1 and 2 both take an h_2 and differ only in which k_2 function they call.
            return k_2.b0((h_2)value);
         case 2:
            return k_2.g0((h_2)value);
         case 3:
            // Cases 3 to 5 and 7 take a Throwable and return whatever their function builds from
            // it, so an error can become an ordinary result.
            return IncodeWelcomeRepository.g((Throwable)value);
         case 4:
            return IncodeWelcomeRepository.r0((Throwable)value);
         case 5:
            return IncodeWelcomeRepository.P((Throwable)value);
         case 6:
            return IncodeWelcomeRepository.I((Observable)value);
         case 7:
            return com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.d.a_2.c((Throwable)value);
         case 8:
            // Cases 8 to 27 and the default each read an okhttp3 ResponseBody, and the type of the
            // result depends on the function chosen. A wrong input type throws ClassCastException
            // at the cast.
            return v_2.b((ResponseBody)value);
         case 9:
            return x_2.c((ResponseBody)value);
         case 10:
            return bj.d((ResponseBody)value);
         case 11:
            return ResponseAttachFlow.parse((ResponseBody)value);
         case 12:
            return y_2.b((ResponseBody)value);
         case 13:
            return ap.d((ResponseBody)value);
         case 14:
            return ab_2.a((ResponseBody)value);
         case 15:
            return ResponseSignature.parse((ResponseBody)value);
         case 16:
            return i_2.a((ResponseBody)value);
         case 17:
            return bd_2.e((ResponseBody)value);
         case 18:
            return Flow.parse((ResponseBody)value);
         case 19:
            return bn.b((ResponseBody)value);
         case 20:
            return z.a((ResponseBody)value);
         case 21:
            return i_2.c((ResponseBody)value);
         case 22:
            return bg_2.d((ResponseBody)value);
         case 23:
            return av.d((ResponseBody)value);
         case 24:
            return ad_2.e((ResponseBody)value);
         case 25:
            return ResponseAddCurpV2.parse((ResponseBody)value);
         case 26:
            return au.a((ResponseBody)value);
         case 27:
            return bf_2.e((ResponseBody)value);
         case 28:
            // The only case that takes an ApiResponse rather than a ResponseBody.
            return g_2.b((ApiResponse)value);
         default:
            // Reached by every index outside 0 to 28, including negatives, and it always expects a
            // ResponseBody.
            return ac_2.c((ResponseBody)value);
      }
   }

   /**
    * Fixed at construction, so a given instance always applies the same mapping.
    */
   public final int caseIndex;
}
