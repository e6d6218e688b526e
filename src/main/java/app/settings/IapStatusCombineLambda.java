/*
 * Coroutine lambda that combines a settings row, a purchase status and a price into one IapStatus.
 * It reports ProcessedPurchasesState whenever the ad-free setting is on. invoke copies the three
 * inputs into a fresh instance on each call and runs the body at once, without suspending.
 */
package app.settings;

import app.ads.Price;
import app.ads.ProcessedPurchasesState;
import app.ads.PurchaseStatus;

import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class IapStatusCombineLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public PurchaseStatus purchaseStatus;
    public SettingsEntity entity;
    public Price price;

    public IapStatusCombineLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object settings, Object status, Object currentPrice, Object continuation) {
        // A new instance per call keeps each combination's inputs apart. The arity 4 counts the
        // three values plus the continuation.
        IapStatusCombineLambda lambda = new IapStatusCombineLambda(4, (Continuation) continuation);
        lambda.entity = (SettingsEntity) settings;
        lambda.purchaseStatus = (PurchaseStatus) status;
        lambda.price = (Price) currentPrice;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsEntity settingsEntity = this.entity;
        PurchaseStatus purchaseStatus = this.purchaseStatus;
        Price price = this.price;
        // The ad-free flag overrides whatever status came in, so ad-free users are always reported
        // as processed.
        if (settingsEntity.getAdfree()) {
            purchaseStatus = ProcessedPurchasesState.INSTANCE;
        }
        return new IapStatus(purchaseStatus, price);
    }
}
