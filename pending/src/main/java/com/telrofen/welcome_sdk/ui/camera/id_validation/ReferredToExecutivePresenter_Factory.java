/*
 * Builds ReferredToExecutivePresenter instances from a repository provider and a view provider.
 * create wraps the two providers, and get delegates to createPresenter, which pulls one value from
 * each provider and passes them to newInstance. Every method also rewrites the shared static
 * counters first and second, and whether a method returns depends on the parity of a sum computed
 * from them.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import Vd.c_2;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class ReferredToExecutivePresenter_Factory implements c_2 {
   // Counters driving the opaque branch checks below.
   private static int first = 1;
   private static int second;
   /**
    * Queried once per createPresenter call, so each presenter gets whatever the provider returns
    * at that moment rather than a cached repository.
    */
   private final ff.a_2 repositoryProvider;
   private final ff.a_2 viewProvider;

   public ReferredToExecutivePresenter_Factory(ff.a_2 _repositoryProvider, ff.a_2 _viewProvider) {
      this.repositoryProvider = _repositoryProvider;
      this.viewProvider = _viewProvider;
   }

   /**
    * With the starting value first = 1, the sum is 12, so second becomes 12 and the even check
    * returns the new factory.
    */
   public static ReferredToExecutivePresenter_Factory create(ff.a_2 _repositoryProvider, ff.a_2 _viewProvider) {
      ReferredToExecutivePresenter_Factory factory = new ReferredToExecutivePresenter_Factory(_repositoryProvider, _viewProvider);
      int sum = first + 11;
      second = sum % 128;
      if (sum % 2 != 0) {
         throw null;
      } else {
         return factory;
      }
   }

   /**
    * Builds the presenter from a repository and view that are already resolved. Apart from that,
    * it only sets first from second.
    */
   public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository repository, ReferredToExecutiveContract.View view) {
      ReferredToExecutivePresenter presenter = new ReferredToExecutivePresenter(repository, view);
      first = (second + 33) % 128;
      return presenter;
   }

   @Override
   public Object get() {
      // Both branches call createPresenter, and only the odd-sum branch returns its result.
      // Example: second = 12 gives a sum of 69, first becomes 69, the sum is odd, and the
      // presenter is returned.
      int sum = second + 57;
      first = sum % 128;
      ReferredToExecutivePresenter presenter;
      if (sum % 2 == 0) {
         presenter = this.createPresenter();
         throw null;
      } else {
         presenter = this.createPresenter();
         return presenter;
      }
   }

   public ReferredToExecutivePresenter createPresenter() {
      first = (second + 71) % 128;
      // The repository provider is read before the view provider, and each result is cast to the
      // type newInstance declares.
      ReferredToExecutivePresenter presenter = newInstance((IncodeWelcomeRepository)this.repositoryProvider.get(), (ReferredToExecutiveContract.View)this.viewProvider.get());
      // Example: second = 12 gives a sum of 45, which is odd, so the presenter is returned.
      int sum = second + 33;
      first = sum % 128;
      if (sum % 2 == 0) {
         throw null;
      } else {
         return presenter;
      }
   }
}
