/*
 * Declares queries and factories over a type model. Callers pass a DataRequest, DataSource,
 * ArgumentRef, ParameterRef, ClassifierHandle, TypeState or ProfileSet and get back boolean flags,
 * counts, TypeState, TypeRef or TypeProjection values, or SaveSessionJob objects. Implementations
 * decide what is returned and what happens on null handles or out-of-range indexes. The interface
 * itself enforces no call order between its methods.
 */
package app.core;

import app.descriptors.ProfileSet;
import app.resolve.Source;
import app.typemodel.ArgumentRef;
import app.typemodel.ClassifierHandle;
import app.typemodel.ClassifierInfo;
import app.typemodel.DataRequest;
import app.typemodel.DataSource;
import app.typemodel.MemberRef;
import app.typemodel.ParameterRef;
import app.typemodel.TypeProjection;

import java.util.ArrayList;
import java.util.Collection;

import app.types.CameraCapability;
import app.types.Kind;
import app.types.ResultListener;
import app.types.SaveSessionJob;
import app.types.TypeParameter;
import app.types.TypeRef;
import app.types.TypeState;

public interface TypeSystemContext {
    /**
     * The factories from here through createSaveJobForType each turn one input into a
     * SaveSessionJob; the implementation decides whether a call returns a fresh job or an existing
     * one.
     */
    SaveSessionJob createJobFor(TypeParameter typeParameter);

    SaveSessionJob createJobForClass(DataRequest dataRequest);

    SaveSessionJob createJobForParam(TypeParameter typeParameter);

    SaveSessionJob createJobForRequest(DataRequest dataRequest);

    SaveSessionJob createJobForSource(DataSource dataSource);

    HandleState getHandleState(ClassifierHandle classifierHandle);

    SaveSessionJob createSaveJob(DataRequest dataRequest);

    SaveSessionJob createSaveJobFor(ResultListener listener);

    SaveSessionJob createSaveJobForSource(DataSource dataSource);

    SaveSessionJob createSaveJobForType(TypeParameter typeParameter);

    int countArguments(DataRequest dataRequest);

    void flushRequest(DataRequest dataRequest);

    DataRequest normalizeRequest(DataRequest dataRequest);

    TypeParameter getTypeParamRef(DataRequest dataRequest);

    CameraCapability getCapability(DataSource dataSource);

    CameraCapability getCapabilityFor(DataRequest dataRequest);

    ClassifierHandle getClassifierRef(DataSource dataSource);

    boolean hasDefault(DataSource dataSource);

    boolean isInline(DataSource dataSource);

    boolean isOpenSource(DataSource dataSource);

    boolean isSourceFinal(DataSource dataSource);

    SaveSessionJob getSaveJob(DataSource dataSource);

    TypeRef getTypeRefFor(ClassifierHandle classifierHandle);

    /**
     * The return is a raw Collection, so elements are unchecked and callers must cast each one.
     */
    Collection getBounds(ArgumentRef argumentRef);

    int getParamCount(ParameterRef parameterRef);

    int getVariance(ArgumentRef argumentRef);

    ParameterRef getParameterRef(DataSource dataSource);

    TypeRef getTypeRef(DataRequest dataRequest);

    TypeRef mergeRefs(MemberRef memberRef, MemberRef memberRef2);

    void release(DataSource dataSource);

    boolean isAbstractRequest(DataRequest dataRequest);

    boolean isArgumentBound(ArgumentRef argumentRef);

    boolean isFinalClass(ClassifierHandle classifierHandle);

    boolean isLocalRequest(DataRequest dataRequest);

    boolean isNullable(DataRequest dataRequest);

    boolean isSourceValid(DataSource dataSource);

    boolean isStarProjection(ArgumentRef argumentRef);

    boolean isSuspendRequest(DataRequest dataRequest);

    boolean isTypeRefValid(TypeRef typeRef);

    void bindArgument(DataSource dataSource, ArgumentRef argumentRef);

    /**
     * The int argument reaches the implementation unchecked; nothing here limits its range.
     */
    ProfileSet getProfileAt(ArgumentRef argumentRef, int i);

    void clearSource(DataSource dataSource);

    boolean isOutProjection(ArgumentRef argumentRef);

    boolean isInvariant(ArgumentRef argumentRef);

    boolean isDefinitelyNotNull(ArgumentRef argumentRef);

    TypeState getParamState(ParameterRef parameterRef, int i);

    TypeState getStateFor(DataSource dataSource, int i);

    Kind getKind(DataRequest dataRequest);

    boolean isCompatible(TypeState typeState);

    boolean hasSource(DataSource dataSource);

    TypeState getStateAt(DataRequest dataRequest, int i);

    boolean matchesProfile(ProfileSet profileSet, ArgumentRef argumentRef);

    boolean isFlexible(ArgumentRef argumentRef);

    boolean isRaw(ArgumentRef argumentRef);

    /**
     * This also returns a raw Collection, with the same need to cast each element.
     */
    Collection getSourceBounds(DataSource dataSource);

    boolean isRootClass(ClassifierHandle classifierHandle);

    /**
     * These to* methods convert a job, state or profile back into a classifier handle, projection
     * or type reference.
     */
    ClassifierHandle toClassifierRef(SaveSessionJob saveSessionJob);

    TypeProjection toProjection(TypeState typeState);

    TypeRef toTypeRef(TypeState typeState);

    TypeProjection profileToProjection(ProfileSet profileSet);

    /**
     * The raw ArrayList parameter means the compiler checks no element type for the parts passed
     * in.
     */
    TypeRef buildTypeRef(ArrayList arrayList);

    /**
     * Compares two sources; isSameArgument below does the same for two arguments.
     */
    boolean isSameSource(DataSource dataSource, DataSource dataSource2);

    SaveSessionJob toSaveJob(TypeParameter typeParameter);

    TypeState resolveState(Source source);

    SourceWrapper wrapSource(DataSource dataSource);

    boolean isSameArgument(ArgumentRef argumentRef, ArgumentRef argumentRef2);

    ClassifierInfo getClassifierInfo(ClassifierHandle classifierHandle);
}
