/*
 * Gathers several small callbacks behind one class: a camera feature-group resolver, a version
 * chooser, an install-result logger, an identity mapper, a clock, a view model factory and a
 * component factory. The static resolveFeatureGroup checks a session's feature infos and required
 * features, then hands the preferred features that pass their checks to a resolver, turning each
 * failure into an IllegalArgumentException. The variant set by a constructor only affects
 * create(ComponentResolver), and the other methods behave the same for every instance. No method
 * keeps state between calls.
 */
package app.profile;

import app.camera.FeatureInfo;
import app.camera.SessionConfig;

import checks.NullChecks;

import common.CameraInfoSource;
import common.ComponentResolver;

import components.FeatureGroupResolver;

import diagnostics.InstallCallback;

import errors.UnmatchedBranchException;

import featuregroup.FeatureType;
import featuregroup.FeatureTypes;
import featuregroup.ResolvedFeatureGroup;

import features.Feature;

import functions.Mapper;

import lists.EmptyItems;

import loader.Logger;
import loader.VersionChooser;
import loader.VersionSelection;
import loader.VersionSource;

import messaging.MessagingLock;
import messaging.PluginEntry;

import plugins.Plugin;

import providers.PrimaryProvider;
import providers.SecondaryProvider;

import quirks.QuirkSet;

import resolution.MissingFeature;
import resolution.Supported;
import resolution.Unsupported;
import resolution.UnsupportedInfo;

import services.ServiceBundle;
import services.ServiceCore;

import setup.SetupArgs;

import text.MarkedText;

import timing.TimeSource;

import viewmodels.ManagerState;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The variant fixed at construction decides what create(ComponentResolver) builds: 2 and 15 have
 * their own products, and every other value builds a PluginEntry.
 */
public class MultiServiceAdapter implements InstallCallback, FeatureGroupResolver, VersionChooser, TimeSource, Mapper, ViewModelProvider.Factory {
    // Selects what create(ComponentResolver) builds
    public final int variant;
    /**
     * Any int is accepted; only 2 and 15 change what create(ComponentResolver) returns.
     */
    public MultiServiceAdapter(int variant) {
        this.variant = variant;
    }
    /**
     * Returns null when the session has neither required nor preferred features. Otherwise it
     * checks the feature infos, then the required features, then resolves with the preferred
     * features that pass their requirement checks, and either returns the resolved group or
     * throws.
     */
    public static ResolvedFeatureGroup resolveFeatureGroup(SessionConfig sessionConfig, CameraInfoSource cameraInfoSource) {
        MessagingLock resolver = new MessagingLock(2, cameraInfoSource);
        Logger.debug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfoSource.getLensFacing());
        Set requiredFeatures = sessionConfig.requiredFeatures;
        ResolvedFeatureGroup checkedResult = null;
        List preferredFeatures = sessionConfig.preferredFeatures;
        // Skipping this block leaves checkedResult null, so an empty request yields null rather
        // than an exception.
        if(!requiredFeatures.isEmpty() || !preferredFeatures.isEmpty()) {
            if(requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                throw new IllegalArgumentException("Must have at least one required or preferred feature");
            }
            List featureInfos = sessionConfig.featureInfos;
            Iterator infoIterator = featureInfos.iterator();
            Object outcome;
            // The labelled loop ends with outcome set to the first failure found, or to the
            // resolver's result once every check passes.
            outer:
            while(true) {
                // Required features are checked only after every info has a known type.
                if(!infoIterator.hasNext()) {
                    // Every required feature must have what it depends on
                    Iterator requiredIterator = requiredFeatures.iterator();
                    MissingFeature missing;
                    // The do-while stops at the first required feature whose dependency is
                    // missing; that MissingFeature becomes the outcome and resolution never runs.
                    do {
                        if(!requiredIterator.hasNext()) {
                            // Preferred features are filtered, not rejected. For required {A} and
                            // preferred [B, C], where C's requirement check returns a
                            // MissingFeature, resolution gets [B] and C is only logged.
                            List filteredPreferredFeatures = new ArrayList();
                            Iterator preferredIterator = preferredFeatures.iterator();
                            while(preferredIterator.hasNext()) {
                                Object feature = preferredIterator.next();
                                MissingFeature error = MessagingLock.missingRequirement((Feature) feature, featureInfos);
                                if(error != null) {
                                    Logger.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + error);
                                }
                                if(error == null) {
                                    filteredPreferredFeatures.add(feature);
                                }
                            }
                            Logger.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredPreferredFeatures);
                            // Passes the filtered list, 0 and an empty item list to the resolver
                            // built above; its result is one of the outcome types mapped below.
                            outcome = resolver.resolve(sessionConfig, filteredPreferredFeatures, 0, EmptyItems.INSTANCE);
                            break outer;
                        }
                        missing = MessagingLock.missingRequirement((Feature) requiredIterator.next(), featureInfos);
                    } while(missing == null);
                    outcome = missing;
                    break;
                }
                // Each entry must have a known type
                FeatureInfo info = (FeatureInfo) infoIterator.next();
                if(FeatureTypes.typeOf(info) == FeatureType.UNDEFINED) {
                    outcome = new UnsupportedInfo(info);
                    break;
                }
            }
            // Each outcome type maps to one result. Supported returns its group, and the three
            // failure types throw IllegalArgumentException with a message naming the problem.
            // Anything else throws UnmatchedBranchException.
            if(outcome instanceof Supported) {
                checkedResult = ((Supported) outcome).featureGroup;
                Logger.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + checkedResult);
                return checkedResult;
            }
            if(outcome instanceof Unsupported) {
                throw new IllegalArgumentException("Feature group is not supported");
            }
            if(outcome instanceof UnsupportedInfo) {
                throw new IllegalArgumentException(((UnsupportedInfo) outcome).info + " is not supported");
            }
            if(outcome instanceof MissingFeature) {
                MissingFeature missingResult = (MissingFeature) outcome;
                throw new IllegalArgumentException(missingResult.missing + " must be added for " + missingResult.requiredBy);
            }
            throw new UnmatchedBranchException();
        }
        return checkedResult;
    }

    /**
     * A nonzero local version settles the choice at once as -1, leaving remoteVersion at its
     * default. With local version 0 the remote source is asked, giving choice 1 if it reports a
     * nonzero version and 0 if not.
     */
    @Override
    public VersionSelection select(Context context, String name, VersionSource source) {
        VersionSelection selection = new VersionSelection();
        int localVersion = source.localVersionOf(context, name);
        selection.localVersion = localVersion;
        if(localVersion == 0) {
            selection.remoteVersion = source.remoteVersionOf(context, name, true);
            if(selection.remoteVersion == 0) {
                selection.choice = 0;
            }
            else {
                selection.choice = 1;
            }
            return selection;
        }
        selection.choice = -1;
        return selection;
    }

    /**
     * Identity mapping: returns its argument unchanged, null included.
     */
    @Override
    public Object apply(Object value) {
        return value;
    }

    /**
     * Ignores the requested class and always builds a new ManagerState(true), so a caller asking
     * for any ViewModel type gets this one.
     */
    @Override
    public ViewModel create(Class type) {
        return new ManagerState(true);
    }

    /**
     * Counts time since boot, including deep sleep, so the value never goes backwards and is
     * unaffected by wall-clock changes.
     */
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Writes the whole list with Java serialization, so every element must be Serializable or
     * writeObject throws. A null list is rejected by the parameter check before any stream is
     * opened.
     */
    public String serializeToBase64(List list) throws IOException {
        NullChecks.requireParameter(list, "list");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        // Pushes buffered stream data into the byte array before it is read.
        objectOutputStream.flush();
        // Base64.DEFAULT pads and inserts line breaks, so decoders must accept newlines.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Logs each install result code under its name. Codes outside the switch, such as 9, keep the
     * initial message and are logged at debug level.
     */
    @Override
    public void onResult(int code, Serializable error) {
        String message = "";
        switch(code) {
            case 1: {
                message = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                message = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                message = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                message = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                message = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            }
        }
        // Codes 6 to 8 are failures and carry their cause
        if(code == 6 || code == 7 || code == 8) {
            // error is cast to Throwable, so for these codes the caller must pass a Throwable or
            // null.
            Log.e("ProfileInstaller", message, ((Throwable)error));
            return;
        }
        Log.d("ProfileInstaller", message);
    }

    /**
     * Variant 2 builds a ServiceBundle from three components looked up by class, and variant 15
     * builds a MessagingLock over the set of PluginEntry instances. Every other variant, including
     * 6 and 17 from the other constructors, builds a PluginEntry wrapping the Plugin provider.
     */
    @Override
    public Object create(ComponentResolver components) {
        if(variant == 2) {
            return new ServiceBundle(((ServiceCore)components.get(ServiceCore.class)), ((PrimaryProvider)components.get(PrimaryProvider.class)), ((SecondaryProvider)components.get(SecondaryProvider.class)));
        }
        if(variant != 15) {
            return new PluginEntry(components.provider(Plugin.class));
        }
        Set entries = components.setOf(PluginEntry.class);
        return new MessagingLock(entries);
    }

    /**
     * Diagnostic only: logs at debug level and does nothing else.
     */
    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public ViewModel create(Class type, CreationExtras source) {
        // The creation data is ignored; the result matches create(type).
        return this.create(type);
    }

    /**
     * False for null, since instanceof never matches null.
     */
    public boolean isMarkedText(CharSequence text) {
        return text instanceof MarkedText;
    }

    /**
     * The arguments are not read; the variant is always 6, so create(ComponentResolver) yields a
     * PluginEntry.
     */
    public MultiServiceAdapter(SetupArgs args) {
        variant = 6;
    }

    /**
     * Fixes the variant at 17, which create(ComponentResolver) treats like any value other than 2
     * and 15.
     */
    public MultiServiceAdapter(QuirkSet quirks) {
        variant = 17;
        quirks.contains(UseTorchAsFlashQuirk.class);
    }
}
