/*
 * Reports whether the build is Debug or Release.
 */
package sdk.core.domain.contract

import sdk.core.domain.model.BuildVariant

/** Which kind of build the SDK runs on; a release build writes no log messages. */
interface BuildType {
    fun provide(): BuildVariant
}
