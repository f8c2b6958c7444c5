/*
 * Shared Int and String constants for statuses, roles, task kinds, dashboard filters, intent keys
 * and request codes. The file compiles to a class named StatusKt, so Java callers reach these as
 * StatusKt members. The IntDef annotations in this package take their allowed values from here.
 */
@file:JvmName("StatusKt")

package com.fenbetia.services.domain.models

const val LOADING = 0
const val SUCCESS = 1
const val ERROR = 2
const val OTHER_ERROR = 3
/**
 * AUTHORIZED reuses SUCCESS's value and UNAUTHORIZED reuses OTHER_ERROR's, so a check by value
 * cannot tell either pair apart.
 */
const val AUTHORIZED = 1
const val UNAUTHORIZED = 3
const val LOADING_MORE = 4
const val MAIN_REQUESTER_ROLE = 1
const val SUB_REQUESTER_ROLE = 2
const val MAIN_DRIVER_ROLE = 3
const val SUB_DRIVER_ROLE = 4
const val MAIN_RUNNER_ROLE = 5
const val SUB_RUNNER_ROLE = 6
const val REQUEST_SENT_STATUS = 1
const val OPERATION_STATUS = 2
const val RUNNER_STATUS = 3
const val DRIVER_STATUS = 4
const val DONE_STATUS=5
/**
 * Negative values keep rejected and cancelled apart from the positive statuses one to five.
 */
const val REJECTED_STATUS=-3
const val CANCEL_STATUS=-4
const val REQUESTER_TYPE = 3
const val DRIVER_TYPE = 5
const val RUNNER_TYPE = 4
const val TASK_DONE = 4
const val TASK_CLOSED = 5
const val TASK_IN_PROGRESS = 3
const val TASK_ACTIVE = 1
const val TASK_RESERVE = 2
const val ASSIGN_RUNNER_FOR_DRIVER=1
const val ASSIGN_RUNNER_FOR_IMAGE_CONTAINERS=2
const val TASK_TYPE_RELEASE_LETTER = 1
const val TASK_TYPE_DRIVERS = 2
const val TASK_TYPE_IMAGE_CONTAINER = 3
const val TASK_TYPE_EXPORT_STATEMENT = 4
const val DashBordFilter_DAY = 1
const val DashBordFilter_MONTH = 2
const val DashBordFilter_YEAR = 3
const val DashBordFilter_USER = 4
const val USER_EDIT_KEY = "USER_EDIT_KEY"
const val USER_TYPE_KEY = "USER_TYPE"
const val USER_PHONE_KEY = "USER_PHONE"
const val MIN_ACCEPTED_PAWWORD_LENGTH = 9
const val WRONG_PASS = -9
const val EDIT_PHONE_KEY = "EDIT_PHONE_KEY"
const val INFO_PAGE_KEY = "INFO_PAGE_KEY"
const val TERMS_OF_US_ID = 2
const val PRIVACY_POLICY = 3
const val ABOUT_US_ID = 1
const val USER_ID_KEY = "USERID_KEY"
/**
 * FILES also equals one, the same as SUCCESS under the Status annotation.
 */
const val FILES = 1
const val REQUEST_ID_KEY = "REQUEST_ID_KEY"
const val EXPORT_TYPE = 2
const val IMPORT_TYPE = 1
const val CAMERA = 0
const val ar = "ar"
const val en = "en"
const val USER_PASSWORD_KEY = "USER_PASSWORD_KEY"
const val COME_FROM_Notification = "COME_FROM_Notification"
const val REQUEST_CHECK_SETTINGS_LOCATIONS = 1000
const val REQUEST_CHECK_PERMISSION_LOCATION = 2000
const val truckType_market=1
const val truckType_lease=2
const val specialist_runner_sl=1
const val specialist_runner_tl=2
const val specialist_runner_both=3
/**
 * Ends with an open url= parameter, so a document address goes directly after it.
 */
const val baseUrlForDrive="https://docs.google.com/gview?embedded=true&url="
const val ADDING_REQUEST_REQUESTCODE=500
