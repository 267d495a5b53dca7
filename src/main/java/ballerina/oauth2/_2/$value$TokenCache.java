/*
 * Caches an access token, a refresh token and an expiry time for a Ballerina object, and offers
 * strand-aware methods to read them, test the expiry against the current UTC time and replace
 * them. Each of the four accessor methods runs as a resumable state machine. A state number marks
 * the next step. When the strand yields, either waiting for a lock or blocked in a call, the
 * locals are pushed as a frame onto the strand and the method returns early. On the next run it
 * pops that frame and jumps back to the saved state. These methods take a named lock from
 * $_init.$LOCK_STORE before touching the fields and release it on both the normal and the error
 * path, and reach the fields by name through get and set.
 */
package ballerina.oauth2._2;

import ballerina.oauth2._2.constants.$_module_constants;
import ballerina.oauth2._2.constants.$_string_constants_0;
import ballerina.oauth2._2.constants.$_union_type_constants;
import ballerina.oauth2._2.frames.$frame$TokenCache_$init$;
import ballerina.oauth2._2.frames.$frame$TokenCache_getAccessToken;
import ballerina.oauth2._2.frames.$frame$TokenCache_getRefreshToken;
import ballerina.oauth2._2.frames.$frame$TokenCache_init;
import ballerina.oauth2._2.frames.$frame$TokenCache_isAccessTokenExpired;
import ballerina.oauth2._2.frames.$frame$TokenCache_update;
import ballerina.time._2.time_apis;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.AnnotationUtils;
import io.ballerina.runtime.internal.BLock;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.MathUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Backs a Ballerina object value with three plain Java fields. Every read and write by name goes
 * through the get and set overrides below, which throw an ErrorValue for any name other than the
 * three fields.
 */
public class $value$TokenCache extends AbstractObjectValue implements BObject {
    /**
     * Written by init and update through the name-based setters and read back by getAccessToken
     * through get.
     */
    BString accessToken;

    public BLock $lockaccessToken = new BLock();
    /**
     * Seeded by init and overwritten by update only when update receives a non-null refresh token,
     * so a null argument keeps the previous value.
     */
    BString refreshToken;

    public BLock $lockrefreshToken = new BLock();
    /**
     * Expiry compared directly with element 0 of utcNow's result, so it is in the same units. init
     * seeds it with -1, which any current time of -1 or more has reached, so a fresh cache counts
     * as expired until update runs.
     */
    long expTime;

    public BLock $lockexpTime = new BLock();

    /**
     * Returns the access token field read under lock0. State 1 takes the lock and reads the field.
     * If the lock attempt yields, a frame with state 1 is saved and the method returns early, and
     * the next run retries the lock. A read failure leaves through errorCaught, and a
     * StackOverflowError leaves through overflowCaught, where trapError wraps it. Both routes end
     * at the error-path release and a rethrow.
     */
    public BString getAccessToken(Strand __strand) {
        Object error = null;
        int hasError = 0;
        ErrorValue errorValue = null;
        BString accessTokenValue = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // A positive resumeIndex means the strand is resuming, and this method pops the frame it
        // saved when it last yielded. The check must come before any work so the restored locals,
        // not fresh ones, drive the switch.
        if (__strand.resumeIndex <= 0) {
            // A fresh call takes the next invocation number from the strand. A resumed call reuses
            // the saved number, so both runs count as the same invocation.
            invocation = __strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand last yielded.
            __strand.resumeIndex--;
            $frame$TokenCache_getAccessToken frame = ($frame$TokenCache_getAccessToken) __strand.frames.pop();
            accessTokenValue = frame._1;
            error = frame._2;
            hasError = frame._7 ? 1 : 0;
            errorValue = frame._9;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        // Tested after the restore, so a cancelled strand stops both fresh and resumed calls
        // before the lock is touched.
        if (__strand.cancel) throw ErrorUtils.createCancelledFutureError();
        // The body runs once. A continue after a frame save re-tests the loop, which is now 0, and
        // the method falls to the final return without holding the lock.
        while (loop != 0) {
            loop = 0;
            errorCheck:
            {
                // Breaking a label skips to that label's end. unlocked leads to the return. unlock
                // and errorCaught lead to the error-path release. overflowCaught first wraps the
                // overflow and then reaches the same release. errorCheck skips the release and
                // goes straight to the error test.
                unlock:
                {
                    errorCaught:
                    {
                        StackOverflowError overflow;
                        overflowCaught:
                        {
                            unlocked:
                            {
                                switch (state) {
                                    // States 0 and 1 share this entry. Storing 1 before the lock
                                    // attempt means a frame saved during the wait resumes here and
                                    // tries the lock again.
                                    case 0:
                                    case 1:
                                        {
                                            state = 1;
                                            // lock may suspend the strand instead of blocking the
                                            // thread. isYielded tells the two apart, and the read
                                            // happens only when the lock was really taken.
                                            $_init.$LOCK_STORE.getLockFromMap("lock0").lock(__strand);
                                            if (!__strand.isYielded()) {
                                                try {
                                                    // The lookup goes through get by name, which throws
                                                    // an ErrorValue for an unknown name. That error
                                                    // lands in the catch below while the lock is held.
                                                    accessTokenValue = (BString) this.get($_string_constants_0.$bString11);
                                                    // Leaves the switch to reach the release after it
                                                    // and then the return. This is the only path on
                                                    // which a read value is returned.
                                                    break;
                                                } catch (ErrorValue caughtError) {
                                                    // The lock is already held at this point, so the
                                                    // error path must still pass through the release
                                                    // before the error is rethrown.
                                                    error = caughtError;
                                                    break errorCaught;
                                                } catch (StackOverflowError caughtOverflow) {
                                                    overflow = caughtOverflow;
                                                    break overflowCaught;
                                                }
                                            }
                                            // Reached only when the lock attempt yielded. The
                                            // location and status strings go into the frame so the
                                            // runtime can report what the strand is waiting on.
                                            yieldLocation =
                                                    "ballerina.oauth2.2.10.0:getAccessToken(client_oauth2_provider.bal:671)";
                                            yieldStatus = "WAITING FOR LOCK";
                                        }
                                    // The yielded path in case 1 has no break, so it falls
                                    // straight into this frame save. Removing that fall-through
                                    // would leave the method without saving its state.
                                    default:
                                        {
                                            // Save the locals so the strand can resume here.
                                            $frame$TokenCache_getAccessToken frame = new $frame$TokenCache_getAccessToken();
                                            frame._1 = accessTokenValue;
                                            frame._2 = error;
                                            frame._7 = hasError != 0;
                                            frame._9 = errorValue;
                                            frame.state = state;
                                            frame.functionInvocation = invocation;
                                            frame.yieldLocation = yieldLocation;
                                            frame.yieldStatus = yieldStatus;
                                            // resumeIndex counts frames pushed for this strand.
                                            // The restore branch at the top decrements it when it
                                            // pops one, keeping pushes and pops in step.
                                            __strand.frames.push(frame);
                                            __strand.resumeIndex++;
                                            // The loop flag is already 0, so continue ends the
                                            // loop and the method returns at the bottom with
                                            // accessTokenValue still null.
                                            continue;
                                        }
                                    case 2:
                                        break;
                                    case 3:
                                        break unlocked;
                                    case 4:
                                        try {
                                            break unlock;
                                        } catch (ErrorValue caughtError) {
                                            error = caughtError;
                                            break errorCaught;
                                        } catch (StackOverflowError caughtOverflow) {
                                            overflow = caughtOverflow;
                                            break overflowCaught;
                                        }
                                    case 5:
                                        break unlock;
                                    case 6:
                                        break errorCheck;
                                    case 7:
                                        {
                                            throw errorValue;
                                        }
                                    case 8:
                                        {
                                            return accessTokenValue;
                                        }
                                }
                                try {
                                    // This is the normal-path release. The return below runs right
                                    // after it, so the error-path release further down is not
                                    // reached on this path.
                                    $_init.$LOCK_STORE.getLockFromMap("lock0").unlock();
                                } catch (ErrorValue caughtError) {
                                    error = caughtError;
                                    break errorCaught;
                                } catch (StackOverflowError caughtOverflow) {
                                    overflow = caughtOverflow;
                                    break overflowCaught;
                                }
                            }
                            try {
                                return accessTokenValue;
                            } catch (ErrorValue caughtError) {
                                error = caughtError;
                                break errorCaught;
                            } catch (StackOverflowError caughtOverflow) {
                                overflow = caughtOverflow;
                            }
                        }
                        // Only the overflowCaught breaks reach this line. It turns the
                        // StackOverflowError into a Ballerina error so that both failure kinds
                        // share the release and rethrow below.
                        error = ErrorUtils.trapError(overflow);
                    }
                }
                // Error-path release. The breaks out of errorCaught and overflowCaught both land
                // here while lock0 is still held.
                $_init.$LOCK_STORE.getLockFromMap("lock0").unlock();
                // hasError becomes 1 when either catch stored an error and 0 otherwise, which
                // picks between returning and throwing below.
                hasError = error != null ? 1 : 0;
            }
            // With no error recorded, the value read under the lock is returned. Otherwise the
            // stored error is cast and thrown, ending the call abnormally after the release.
            if (hasError <= 0) {
                return accessTokenValue;
            }
            errorValue = (ErrorValue) error;
            throw errorValue;
        }
        // Reached only after the frame save that follows a lock wait, so the value here is the
        // unread null.
        return accessTokenValue;
    }

    /**
     * Returns the refresh token field read under lock1. It uses the same state machine, yield
     * handling and error routing as getAccessToken, differing only in the lock name, the field
     * constant and the yield location it records.
     */
    public BString getRefreshToken(Strand __strand) {
        Object error = null;
        int hasError = 0;
        ErrorValue errorValue = null;
        BString refreshTokenValue = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // A positive resumeIndex means this run is a resumption. The method pops its own saved
        // frame to restore the locals and state.
        if (__strand.resumeIndex <= 0) {
            invocation = __strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand last yielded.
            __strand.resumeIndex--;
            $frame$TokenCache_getRefreshToken frame = ($frame$TokenCache_getRefreshToken) __strand.frames.pop();
            refreshTokenValue = frame._1;
            error = frame._2;
            hasError = frame._7 ? 1 : 0;
            errorValue = frame._9;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        // Cancellation is checked before the lock is requested, on both fresh and resumed runs.
        if (__strand.cancel) throw ErrorUtils.createCancelledFutureError();
        while (loop != 0) {
            loop = 0;
            errorCheck:
            {
                unlock:
                {
                    errorCaught:
                    {
                        StackOverflowError overflow;
                        overflowCaught:
                        {
                            unlocked:
                            {
                                switch (state) {
                                    case 0:
                                    case 1:
                                        {
                                            // Storing 1 before the lock attempt lets a resumed run
                                            // retry the lock from the same state.
                                            state = 1;
                                            // May suspend the strand instead of taking the lock.
                                            // The read below runs only when isYielded shows the
                                            // lock is held.
                                            $_init.$LOCK_STORE.getLockFromMap("lock1").lock(__strand);
                                            if (!__strand.isYielded()) {
                                                try {
                                                    // Reads by name through get. An unknown name throws
                                                    // an ErrorValue, which is routed to the release and
                                                    // rethrow.
                                                    refreshTokenValue = (BString) this.get($_string_constants_0.$bString12);
                                                    // Leaves the switch for the normal-path release and
                                                    // the return that follows it.
                                                    break;
                                                } catch (ErrorValue caughtError) {
                                                    error = caughtError;
                                                    break errorCaught;
                                                } catch (StackOverflowError caughtOverflow) {
                                                    overflow = caughtOverflow;
                                                    break overflowCaught;
                                                }
                                            }
                                            // Only a yielded lock attempt gets here. It records
                                            // where and why the strand waits, then falls into the
                                            // frame save.
                                            yieldLocation =
                                                    "ballerina.oauth2.2.10.0:getRefreshToken(client_oauth2_provider.bal:677)";
                                            yieldStatus = "WAITING FOR LOCK";
                                        }
                                    default:
                                        {
                                            // Save the locals so the strand can resume here.
                                            $frame$TokenCache_getRefreshToken frame = new $frame$TokenCache_getRefreshToken();
                                            frame._1 = refreshTokenValue;
                                            frame._2 = error;
                                            frame._7 = hasError != 0;
                                            frame._9 = errorValue;
                                            frame.state = state;
                                            frame.functionInvocation = invocation;
                                            frame.yieldLocation = yieldLocation;
                                            frame.yieldStatus = yieldStatus;
                                            __strand.frames.push(frame);
                                            __strand.resumeIndex++;
                                            // The loop flag is 0, so continue ends the loop. The
                                            // method returns null without holding lock1.
                                            continue;
                                        }
                                    case 2:
                                        break;
                                    case 3:
                                        break unlocked;
                                    case 4:
                                        try {
                                            break unlock;
                                        } catch (ErrorValue caughtError) {
                                            error = caughtError;
                                            break errorCaught;
                                        } catch (StackOverflowError caughtOverflow) {
                                            overflow = caughtOverflow;
                                            break overflowCaught;
                                        }
                                    case 5:
                                        break unlock;
                                    case 6:
                                        break errorCheck;
                                    case 7:
                                        {
                                            throw errorValue;
                                        }
                                    case 8:
                                        {
                                            return refreshTokenValue;
                                        }
                                }
                                try {
                                    // Normal-path release. The value read under the lock is
                                    // returned right after it.
                                    $_init.$LOCK_STORE.getLockFromMap("lock1").unlock();
                                } catch (ErrorValue caughtError) {
                                    error = caughtError;
                                    break errorCaught;
                                } catch (StackOverflowError caughtOverflow) {
                                    overflow = caughtOverflow;
                                    break overflowCaught;
                                }
                            }
                            try {
                                return refreshTokenValue;
                            } catch (ErrorValue caughtError) {
                                error = caughtError;
                                break errorCaught;
                            } catch (StackOverflowError caughtOverflow) {
                                overflow = caughtOverflow;
                            }
                        }
                        // Wraps a caught StackOverflowError as a Ballerina error so it follows the
                        // same release and rethrow as other failures.
                        error = ErrorUtils.trapError(overflow);
                    }
                }
                // Error-path release, reached while lock1 is still held, before the stored error
                // is tested.
                $_init.$LOCK_STORE.getLockFromMap("lock1").unlock();
                hasError = error != null ? 1 : 0;
            }
            // Returns the read value when no error was stored and throws the stored error
            // otherwise.
            if (hasError <= 0) {
                return refreshTokenValue;
            }
            errorValue = (ErrorValue) error;
            throw errorValue;
        }
        // Reached only after a frame save on a lock wait. The returned value is the unread null.
        return refreshTokenValue;
    }

    /**
     * Reports whether the stored expiry has been reached. Under lock2 it runs four resumable steps
     * in order. It takes the lock, calls $utcNow_precision through a function value, calls
     * time_apis.utcNow with that result, and then compares element 0 of the time with the expiry
     * field. Every yield, whether waiting for the lock or blocked in a call, leaves through the
     * suspend label to one shared frame save after the labelled blocks. So all three yield points
     * save the same locals.
     */
    public boolean isAccessTokenExpired(Strand __strand) {
        Object error = null;
        ArrayValue currentTimeArray = null;
        Object utcNowResult = null;
        FPValue utcNowFunction = null;
        ArrayValue currentTimeValue = null;
        long savedNow = 0L;
        int hasError = 0;
        ErrorValue errorValue = null;
        boolean expired = false;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // A positive resumeIndex means a frame saved at one of the three yield points is popped
        // here. The frame restores the precision result and time value as well as the state.
        if (__strand.resumeIndex <= 0) {
            invocation = __strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand last yielded.
            __strand.resumeIndex--;
            $frame$TokenCache_isAccessTokenExpired frame =
                    ($frame$TokenCache_isAccessTokenExpired) __strand.frames.pop();
            expired = frame._1;
            error = frame._2;
            currentTimeArray = frame._3;
            utcNowResult = frame._5;
            utcNowFunction = frame._6;
            currentTimeValue = frame._9;
            savedNow = frame._11;
            hasError = frame._16 ? 1 : 0;
            errorValue = frame._22;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        // A cancelled strand stops here on both fresh and resumed runs, before any lock or time
        // call.
        if (__strand.cancel) throw ErrorUtils.createCancelledFutureError();
        while (loop != 0) {
            loop = 0;
            // Breaking suspend skips the release and the error handling and goes to the frame save
            // that follows this block.
            suspend:
            {
                errorCheck:
                {
                    unlock:
                    {
                        errorCaught:
                        {
                            StackOverflowError overflow;
                            overflowCaught:
                            {
                                unlocked:
                                {
                                    switch (state) {
                                        case 0:
                                        case 1:
                                            {
                                                // Storing 1 before the lock attempt means a
                                                // suspended lock wait resumes by trying the lock
                                                // again.
                                                state = 1;
                                                $_init.$LOCK_STORE.getLockFromMap("lock2").lock(__strand);
                                                // A suspended lock attempt breaks suspend and skips
                                                // every release, because the lock is not held yet.
                                                if (__strand.isYielded()) {
                                                    yieldLocation =
                                                            "ballerina.oauth2.2.10.0:isAccessTokenExpired(client_oauth2_provider.bal:684)";
                                                    yieldStatus = "WAITING FOR LOCK";
                                                    break suspend;
                                                }
                                                try {
                                                    // Wraps lambda0 in a function value whose function
                                                    // type has no parameters and returns $unionType0. It
                                                    // is then applied with the strand as its only
                                                    // argument.
                                                    utcNowFunction = new FPValue($value$TokenCache::$utcNow_precision$lambda0$,
                                                            new BFunctionType($_module_constants.$module0,
                                                            new Parameter[0], null, $_union_type_constants.$unionType0, 32L,
                                                            "$utcNow_precision"), null, false);
                                                    // Attaches the annotations recorded for
                                                    // $utcNow_precision in the time module's annotation
                                                    // data to the function value before it is called.
                                                    AnnotationUtils.processFPValueAnnotations(utcNowFunction,
                                                            ballerina.time._2.$_init.$annotation_data, "$utcNow_precision");
                                                } catch (ErrorValue caughtError) {
                                                    error = caughtError;
                                                    break errorCaught;
                                                } catch (StackOverflowError caughtOverflow) {
                                                    overflow = caughtOverflow;
                                                    break overflowCaught;
                                                }
                                            }
                                        // Cases 1 to 4 run in order by falling through. Each sets
                                        // state to its own number before a call that can yield, so
                                        // a resume repeats only the call that was interrupted.
                                        case 2:
                                            try {
                                                state = 2;
                                                // apply hands the strand to the lambda as args[0].
                                                // If the callee yields, the result is not final, and
                                                // the resumed run makes this call again from state
                                                // 2.
                                                utcNowResult = utcNowFunction.getFunction().apply(new Object[]{__strand});
                                                if (__strand.isYielded()) {
                                                    yieldLocation = "ballerina.oauth2.2.10.0:isAccessTokenExpired";
                                                    yieldStatus = "BLOCKED";
                                                    break suspend;
                                                }
                                            } catch (ErrorValue caughtError) {
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        case 3:
                                            try {
                                                state = 3;
                                                // utcNowResult from the previous step is passed as
                                                // utcNow's second argument. The returned
                                                // ArrayValue's element 0 is read as an integer in
                                                // the comparison below.
                                                currentTimeValue = time_apis.utcNow(__strand, utcNowResult);
                                                if (__strand.isYielded()) {
                                                    yieldLocation =
                                                            "ballerina.oauth2.2.10.0:isAccessTokenExpired(client_oauth2_provider.bal:685)";
                                                    yieldStatus = "BLOCKED";
                                                    break suspend;
                                                }
                                                // hasError is a comparison flag here, not an error
                                                // flag, and it is saved in the frame so it survives
                                                // a yield. Example: with a stored expiry of 1000, a
                                                // current time of 999 sets it to 1 and expired
                                                // becomes false; 1000 or later sets it to 0 and
                                                // expired becomes true. The error-path release later
                                                // overwrites it from error, so past that point it no
                                                // longer holds the comparison.
                                                // Set when the current time is still before the expiry time.
                                                hasError = TypeChecker.anyToInt(currentTimeValue.getRefValue(0L)) >= TypeChecker
                                                        .anyToInt(this.get($_string_constants_0.$bString13)) ? 0 : 1;
                                            } catch (ErrorValue caughtError) {
                                                // A failure in utcNow or in the comparison,
                                                // including get on an unknown name, is routed to the
                                                // release at the end and rethrown there.
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        case 4:
                                            try {
                                                // The not-expired branch leaves the switch for the
                                                // release and the return after it. The
                                                // expired branch falls through to the release in
                                                // case 7 and the return in case 8. Either way the
                                                // lock is released once before expired is returned.
                                                if (hasError > 0) {
                                                    expired = false;
                                                    break;
                                                }
                                                expired = true;
                                            } catch (ErrorValue caughtError) {
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        // Reached by fall-through from the expired branch only. It
                                        // releases lock2 before case 8 returns true.
                                        case 7:
                                            try {
                                                $_init.$LOCK_STORE.getLockFromMap("lock2").unlock();
                                            } catch (ErrorValue caughtError) {
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        case 8:
                                            // Returns the answer directly after the release above,
                                            // so the shared release further down is not run a
                                            // second time on this path.
                                            try {
                                                return expired;
                                            } catch (ErrorValue caughtError) {
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        case 5:
                                            break;
                                        case 6:
                                            break unlocked;
                                        case 9:
                                            try {
                                                break unlock;
                                            } catch (ErrorValue caughtError) {
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        case 10:
                                            break unlock;
                                        case 11:
                                            break errorCheck;
                                        case 12:
                                            {
                                                throw errorValue;
                                            }
                                        case 13:
                                            {
                                                return expired;
                                            }
                                        // A state with no case leaves through suspend and is saved
                                        // again unchanged.
                                        default:
                                            break suspend;
                                    }
                                    try {
                                        // Release for the not-expired branch, which left the
                                        // switch with break and returns false right after.
                                        $_init.$LOCK_STORE.getLockFromMap("lock2").unlock();
                                    } catch (ErrorValue caughtError) {
                                        error = caughtError;
                                        break errorCaught;
                                    } catch (StackOverflowError caughtOverflow) {
                                        overflow = caughtOverflow;
                                        break overflowCaught;
                                    }
                                }
                                try {
                                    return expired;
                                } catch (ErrorValue caughtError) {
                                    error = caughtError;
                                    break errorCaught;
                                } catch (StackOverflowError caughtOverflow) {
                                    overflow = caughtOverflow;
                                }
                            }
                            // Only the overflowCaught breaks reach this line. It wraps the
                            // StackOverflowError so it shares the release and rethrow with other
                            // errors.
                            error = ErrorUtils.trapError(overflow);
                        }
                    }
                    // Error-path release, reached with lock2 held. It overwrites hasError with the
                    // error flag, so the comparison it held before is lost from here on.
                    $_init.$LOCK_STORE.getLockFromMap("lock2").unlock();
                    hasError = error != null ? 1 : 0;
                }
                // Without an error, expired is returned. With one, the stored error is thrown
                // after lock2 has been released.
                if (hasError <= 0) {
                    return expired;
                }
                errorValue = (ErrorValue) error;
                throw errorValue;
            }
            // Save the locals so the strand can resume here.
            $frame$TokenCache_isAccessTokenExpired frame = new $frame$TokenCache_isAccessTokenExpired();
            frame._1 = expired;
            frame._2 = error;
            frame._3 = currentTimeArray;
            frame._5 = utcNowResult;
            frame._6 = utcNowFunction;
            frame._9 = currentTimeValue;
            frame._11 = savedNow;
            frame._16 = hasError != 0;
            frame._22 = errorValue;
            frame.state = state;
            frame.functionInvocation = invocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        // Reached only after the frame save. expired still holds its starting false, since no
        // yield point comes after it is assigned.
        return expired;
    }

    /**
     * Replaces the cached token data under lock3, then returns nil or throws. It stores
     * newAccessToken and reads the current time through the same two resumable calls as
     * isAccessTokenExpired. It sets the expiry from expiresIn when that is non-null and from
     * defaultTokenExpTime otherwise, with clockSkew taken off in both cases. It stores
     * refreshToken only when non-null. The labelled blocks inside body run the steps after the
     * switch in sequence, and each step is reached by breaking out of the block that ends just
     * before it.
     */
    public Object update(Strand __strand, BString newAccessToken, Object refreshToken, Object expiresIn,
                                      DecimalValue defaultTokenExpTime, DecimalValue clockSkew) {
        Object error = null;
        BString accessTokenField = null;
        ArrayValue currentTimeArray = null;
        Object utcNowResult = null;
        FPValue utcNowFunction = null;
        ArrayValue currentTimeValue = null;
        long savedNow = 0L;
        long unusedTime = 0L;
        int hasError = 0;
        long expTimeValue = 0L;
        ErrorValue errorValue = null;
        Object result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // On a resume the parameters are overwritten from the frame too. A resumed call therefore
        // uses the arguments of its first run, whatever the caller passes this time.
        if (__strand.resumeIndex <= 0) {
            invocation = __strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand last yielded.
            __strand.resumeIndex--;
            $frame$TokenCache_update frame = ($frame$TokenCache_update) __strand.frames.pop();
            result = frame._1;
            newAccessToken = frame._2;
            refreshToken = frame._3;
            expiresIn = frame._4;
            defaultTokenExpTime = frame._5;
            clockSkew = frame._6;
            error = frame._7;
            accessTokenField = frame._11;
            currentTimeArray = frame._12;
            utcNowResult = frame._14;
            utcNowFunction = frame._15;
            currentTimeValue = frame._18;
            savedNow = frame._19;
            unusedTime = frame._21;
            hasError = frame._23 ? 1 : 0;
            expTimeValue = frame._29;
            errorValue = frame._54;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        // Cancellation is checked before lock3 is requested, on fresh and resumed runs alike.
        if (__strand.cancel) throw ErrorUtils.createCancelledFutureError();
        while (loop != 0) {
            loop = 0;
            // Breaking suspend skips every release and error test and goes to the frame save after
            // this block.
            suspend:
            {
                errorCheck:
                {
                    unlock:
                    {
                        errorCaught:
                        {
                            StackOverflowError overflow;
                            overflowCaught:
                            {
                                body:
                                {
                                    refreshSkipped:
                                    {
                                        refreshStored:
                                        {
                                            refreshTested:
                                            {
                                                expirySet:
                                                {
                                                    switch (state) {
                                                        case 0:
                                                        case 1:
                                                            {
                                                                // Storing 1 before the lock attempt makes a
                                                                // suspended wait resume by retrying the lock.
                                                                state = 1;
                                                                $_init.$LOCK_STORE.getLockFromMap("lock3").lock(__strand);
                                                                // A suspended lock attempt leaves through suspend
                                                                // without releasing, because lock3 is not held yet.
                                                                if (__strand.isYielded()) {
                                                                    yieldLocation =
                                                                            "ballerina.oauth2.2.10.0:update(client_oauth2_provider.bal:695)";
                                                                    yieldStatus = "WAITING FOR LOCK";
                                                                    break suspend;
                                                                }
                                                                try {
                                                                    // The access token is written before the clock is
                                                                    // read. It stays in place even if a later step
                                                                    // throws, because the error path does not restore
                                                                    // the old value.
                                                                    accessTokenField = $_string_constants_0.$bString11;
                                                                    this.set(accessTokenField, newAccessToken);
                                                                    // Builds the same kind of function value as
                                                                    // isAccessTokenExpired, but around lambda1, with the
                                                                    // same type and annotations.
                                                                    utcNowFunction = new FPValue($value$TokenCache::$utcNow_precision$lambda1$,
                                                                            new BFunctionType($_module_constants.$module0,
                                                                            new Parameter[0], null, $_union_type_constants.$unionType0, 32L,
                                                                            "$utcNow_precision"), null, false);
                                                                    AnnotationUtils.processFPValueAnnotations(utcNowFunction,
                                                                            ballerina.time._2.$_init.$annotation_data, "$utcNow_precision");
                                                                } catch (ErrorValue caughtError) {
                                                                    error = caughtError;
                                                                    break errorCaught;
                                                                } catch (StackOverflowError caughtOverflow) {
                                                                    overflow = caughtOverflow;
                                                                    break overflowCaught;
                                                                }
                                                            }
                                                        // Each of cases 2 to 4 is reached by fall-through.
                                                        // Storing state first lets a yield resume at the
                                                        // interrupted call.
                                                        case 2:
                                                            try {
                                                                state = 2;
                                                                // The strand goes to the lambda as args[0]. A yield
                                                                // here saves state 2, so the resumed run repeats
                                                                // this call.
                                                                utcNowResult = utcNowFunction.getFunction().apply(new Object[]{__strand});
                                                                if (__strand.isYielded()) {
                                                                    yieldLocation = "ballerina.oauth2.2.10.0:update";
                                                                    yieldStatus = "BLOCKED";
                                                                    break suspend;
                                                                }
                                                            } catch (ErrorValue caughtError) {
                                                                error = caughtError;
                                                                break errorCaught;
                                                            } catch (StackOverflowError caughtOverflow) {
                                                                overflow = caughtOverflow;
                                                                break overflowCaught;
                                                            }
                                                        case 3:
                                                            try {
                                                                state = 3;
                                                                // Passes the precision result on as utcNow's second
                                                                // argument. A yield here saves state 3 along with
                                                                // utcNowResult, so the resumed run calls utcNow
                                                                // again with the same argument.
                                                                currentTimeValue = time_apis.utcNow(__strand, utcNowResult);
                                                                if (__strand.isYielded()) {
                                                                    yieldLocation =
                                                                            "ballerina.oauth2.2.10.0:update(client_oauth2_provider.bal:697)";
                                                                    yieldStatus = "BLOCKED";
                                                                    break suspend;
                                                                }
                                                                // Element 0 of the current time is kept in savedNow,
                                                                // so both expiry branches below use this single
                                                                // reading.
                                                                savedNow = TypeChecker.anyToInt(currentTimeValue.getRefValue(0L));
                                                                // hasError is reused as a flag meaning that
                                                                // expiresIn was given. It is saved in the frame like
                                                                // any other local.
                                                                hasError = expiresIn != null ? 1 : 0;
                                                            } catch (ErrorValue caughtError) {
                                                                error = caughtError;
                                                                break errorCaught;
                                                            } catch (StackOverflowError caughtOverflow) {
                                                                overflow = caughtOverflow;
                                                                break overflowCaught;
                                                            }
                                                        case 4:
                                                            try {
                                                                // Example: savedNow 1000, expiresIn 3600 and
                                                                // clockSkew 60 give 1000 + 3600 - 60 = 4540. Here
                                                                // clockSkew is converted to an int on its own before
                                                                // the subtraction.
                                                                if (hasError > 0) {
                                                                    Long newExpTime = MathUtils.subtractExact(MathUtils.addExact(savedNow,
                                                                            TypeChecker.anyToInt(expiresIn)), TypeChecker.anyToInt(clockSkew));
                                                                    this.set($_string_constants_0.$bString13, newExpTime);
                                                                    // Leaves the switch and so reaches the end of the
                                                                    // expirySet block, which leads straight to the
                                                                    // refresh-token test.
                                                                    break;
                                                                }
                                                                // Example: savedNow 1000, defaultTokenExpTime 3600
                                                                // and clockSkew 60 give 1000 + (3600 - 60) = 4540.
                                                                // Here the difference is taken in decimal before
                                                                // anyToInt converts it.
                                                                Long newExpTime = MathUtils.addExact(savedNow,
                                                                        TypeChecker.anyToInt(defaultTokenExpTime.subtract(clockSkew)));
                                                                this.set($_string_constants_0.$bString13, newExpTime);
                                                            } catch (ErrorValue caughtError) {
                                                                error = caughtError;
                                                                break errorCaught;
                                                            } catch (StackOverflowError caughtOverflow) {
                                                                overflow = caughtOverflow;
                                                                break overflowCaught;
                                                            }
                                                        // The default branch falls into this case. Its break
                                                        // expirySet reaches the same refresh-token test as
                                                        // the expiresIn branch, so both paths join there.
                                                        case 6:
                                                            try {
                                                                break expirySet;
                                                            } catch (ErrorValue caughtError) {
                                                                error = caughtError;
                                                                break errorCaught;
                                                            } catch (StackOverflowError caughtOverflow) {
                                                                overflow = caughtOverflow;
                                                                break overflowCaught;
                                                            }
                                                        case 5:
                                                            break;
                                                        case 7:
                                                            break refreshTested;
                                                        case 8:
                                                            break refreshStored;
                                                        case 9:
                                                            break body;
                                                        case 10:
                                                            break unlock;
                                                        case 11:
                                                            break errorCheck;
                                                        case 12:
                                                            {
                                                                throw errorValue;
                                                            }
                                                        case 13:
                                                            {
                                                                return result;
                                                            }
                                                        case 14:
                                                            {
                                                                return result;
                                                            }
                                                        default:
                                                            break suspend;
                                                    }
                                                }
                                                try {
                                                    // hasError is reused once more, now as "refreshToken
                                                    // was given". The refresh token is stored only
                                                    // when it is non-null, so an absent refresh token
                                                    // leaves the previous one in place.
                                                    hasError = refreshToken != null ? 1 : 0;
                                                } catch (ErrorValue caughtError) {
                                                    error = caughtError;
                                                    break errorCaught;
                                                } catch (StackOverflowError caughtOverflow) {
                                                    overflow = caughtOverflow;
                                                    break overflowCaught;
                                                }
                                            }
                                            try {
                                                // No refresh token was given, so break
                                                // refreshSkipped jumps past the store to the step
                                                // that clears error.
                                                if (hasError <= 0) {
                                                    break refreshSkipped;
                                                }
                                                // Stores the argument as passed. The name-based set
                                                // casts it to BString, so a value of another type
                                                // fails there.
                                                this.set($_string_constants_0.$bString12, refreshToken);
                                            } catch (ErrorValue caughtError) {
                                                error = caughtError;
                                                break errorCaught;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflow = caughtOverflow;
                                                break overflowCaught;
                                            }
                                        }
                                    }
                                    try {
                                        // Clearing error makes the release below set hasError
                                        // to 0, so the method returns nil. Until then hasError
                                        // still holds the refreshToken flag.
                                        error = null;
                                    } catch (ErrorValue caughtError) {
                                        error = caughtError;
                                        break errorCaught;
                                    } catch (StackOverflowError caughtOverflow) {
                                        overflow = caughtOverflow;
                                        break overflowCaught;
                                    }
                                }
                                try {
                                    // The success path also ends at the single release below.
                                    // The read methods release inside the switch instead.
                                    break unlock;
                                } catch (ErrorValue caughtError) {
                                    error = caughtError;
                                    break errorCaught;
                                } catch (StackOverflowError caughtOverflow) {
                                    overflow = caughtOverflow;
                                }
                            }
                            // Reached only from the overflowCaught breaks. It wraps the
                            // StackOverflowError so it takes the same release and throw as other
                            // errors.
                            error = ErrorUtils.trapError(overflow);
                        }
                    }
                    // The single release for update, reached both on success and on every caught
                    // failure. A yield leaves through suspend instead and keeps lock3 held while
                    // the strand waits.
                    $_init.$LOCK_STORE.getLockFromMap("lock3").unlock();
                    hasError = error != null ? 1 : 0;
                }
                // Only a stored error is thrown. On success, error was cleared, so hasError is 0
                // here and the method returns nil.
                if (hasError > 0) {
                    errorValue = (ErrorValue) error;
                    throw errorValue;
                }
                result = null;
                return result;
            }
            // Save the locals so the strand can resume here.
            $frame$TokenCache_update frame = new $frame$TokenCache_update();
            frame._1 = result;
            frame._2 = newAccessToken;
            frame._3 = refreshToken;
            frame._4 = expiresIn;
            frame._5 = defaultTokenExpTime;
            frame._6 = clockSkew;
            frame._7 = error;
            frame._11 = accessTokenField;
            frame._12 = currentTimeArray;
            frame._14 = utcNowResult;
            frame._15 = utcNowFunction;
            frame._18 = currentTimeValue;
            frame._19 = savedNow;
            frame._21 = unusedTime;
            frame._23 = hasError != 0;
            frame._29 = expTimeValue;
            frame._54 = errorValue;
            frame.state = state;
            frame.functionInvocation = invocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        // Reached only after a frame save. result is still null at this point.
        return result;
    }

    /**
     * Runs the object's init by name through call, under its own resumable frame. call drops
     * init's return value and gives back null, so result is null whether or not init has run.
     */
    public Object $init$(Strand __strand) {
        Object result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // A positive resumeIndex means the strand is resuming, and the frame saved by this method
        // is popped to restore result and the state.
        if (__strand.resumeIndex <= 0) {
            invocation = __strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand last yielded.
            __strand.resumeIndex--;
            $frame$TokenCache_$init$ frame = ($frame$TokenCache_$init$) __strand.frames.pop();
            result = frame._1;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        if (__strand.cancel) throw ErrorUtils.createCancelledFutureError();
        while (loop != 0) {
            loop = 0;
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // Dispatch goes through call by name rather than a direct method call. If the
                    // strand yields, state 1 is saved and the resume repeats the dispatch.
                    result = this.call(__strand, "init", new Object[0]);
                    if (!__strand.isYielded()) {
                        break;
                    }
                    yieldLocation = "ballerina.oauth2.2.10.0:$init$";
                    yieldStatus = "BLOCKED";
                // The yielded path in case 1 has no break, so it falls straight into this frame
                // save.
                default:
                    {
                        // Save the locals so the strand can resume here.
                        $frame$TokenCache_$init$ frame = new $frame$TokenCache_$init$();
                        frame._1 = result;
                        frame.state = state;
                        frame.functionInvocation = invocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        __strand.frames.push(frame);
                        __strand.resumeIndex++;
                        // The loop flag is 0, so continue ends the loop and the method returns
                        // result at the bottom.
                        continue;
                    }
                case 2:
                    break;
            }
            return result;
        }
        return result;
    }

    /**
     * Seeds the three fields. Both token fields get the $bString14 constant and the expiry field
     * gets -1. The body makes no call that can yield, so case 0 falls into case 1's break and the
     * method returns null.
     */
    public Object init(Strand __strand) {
        BString accessTokenValue = null;
        Object result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if (__strand.resumeIndex <= 0) {
            invocation = __strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand last yielded.
            __strand.resumeIndex--;
            $frame$TokenCache_init frame = ($frame$TokenCache_init) __strand.frames.pop();
            result = frame._1;
            accessTokenValue = frame._3;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        if (__strand.cancel) throw ErrorUtils.createCancelledFutureError();
        while (loop != 0) {
            loop = 0;
            switch (state) {
                case 0:
                    {
                        // setOnInitialization writes through the name switch without the
                        // checkFieldUpdate call that the public set makes first.
                        this.setOnInitialization($_string_constants_0.$bString11, $_string_constants_0.$bString14);
                        this.setOnInitialization($_string_constants_0.$bString12, $_string_constants_0.$bString14);
                        // With -1 stored, isAccessTokenExpired tests whether now >= -1, which
                        // holds for any current time of -1 or more. The cache therefore reports
                        // expired until update sets a real expiry.
                        this.setOnInitialization($_string_constants_0.$bString13, -1L);
                        result = null;
                    }
                case 1:
                    break;
                case 2:
                    break;
                default:
                    {
                        // Save the locals so the strand can resume here.
                        $frame$TokenCache_init frame = new $frame$TokenCache_init();
                        frame._1 = result;
                        frame._3 = accessTokenValue;
                        frame.state = state;
                        frame.functionInvocation = invocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        __strand.frames.push(frame);
                        __strand.resumeIndex++;
                        continue;
                    }
            }
            return result;
        }
        return result;
    }

    /**
     * Hands the Type to AbstractObjectValue. The fields keep their Java defaults, null, null and
     * 0, until init runs.
     */
    public $value$TokenCache(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "init":
                this.init(strand);
                return null;
            case "getRefreshToken":
                return this.getRefreshToken(strand);
            case "getAccessToken":
                return this.getAccessToken(strand);
            case "update":
                this.update(strand, (BString) args[0], args[1], args[2], TypeChecker.anyToDecimal(args[3]), TypeChecker.anyToDecimal(args[4]));
                return null;
            case "isAccessTokenExpired":
                return this.isAccessTokenExpired(strand);
            case "$init$":
                this.$init$(strand);
                return null;
            default:
                break;
        }

        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return this.get(fieldName.getValue());
    }

    /**
     * expTime is returned boxed as a Long. An unknown name throws an ErrorValue instead of
     * returning null.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "accessToken":
                return this.accessToken;
            case "refreshToken":
                return this.refreshToken;
            case "expTime":
                return this.expTime;
            default:
                break;
        }

        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        this.checkFieldUpdate(fieldName.getValue(), value);
        this.set(fieldName.getValue(), fieldName, value);
    }

    /**
     * The two token fields take a BString, so a value of another type fails the cast with a
     * ClassCastException. expTime takes whatever anyToInt converts. An unknown name throws an
     * ErrorValue.
     */
    protected void set(String fieldName, BString field, Object value) {
        switch (fieldName) {
            case "accessToken":
                this.accessToken = (BString) value;
                return;
            case "refreshToken":
                this.refreshToken = (BString) value;
                return;
            case "expTime":
                this.expTime = TypeChecker.anyToInt(value);
                return;
            default:
                break;
        }

        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Used by init to seed the fields.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        this.set(fieldName.getValue(), fieldName, value);
    }

    /**
     * Unpacks the strand that apply passes as args[0] and calls time_apis.$utcNow_precision with
     * it. isAccessTokenExpired wraps this lambda in its function value.
     */
    public static Object $utcNow_precision$lambda0$(Object[] args) {
        return time_apis.$utcNow_precision((Strand) args[0]);
    }

    /**
     * Has the same body as lambda0. update wraps this one in its function value.
     */
    public static Object $utcNow_precision$lambda1$(Object[] args) {
        return time_apis.$utcNow_precision((Strand) args[0]);
    }
}
