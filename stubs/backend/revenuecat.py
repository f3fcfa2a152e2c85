# Stand-in for RevenueCat's subscriber API (part of stubs/backend, see server.py), which the app's
# RevenueCat SDK (InAppPurchaseManagerImpl) calls under v1/ when the system property
# revenuecat.proxyUrl points it here. Like a store that never took a payment, it knows every app user
# id it is asked about as a customer without purchases or entitlements: premium is never active.
import time

from core import LOCK, route

FIRST_SEEN = {}  # app user id -> ISO date of the first request about it


def iso(seconds):
    return time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(seconds))


def customer(app_user_id):
    with LOCK:
        first_seen = FIRST_SEEN.setdefault(app_user_id, iso(time.time()))
    return {"request_date": iso(time.time()), "request_date_ms": int(time.time() * 1000),
            "subscriber": {"original_app_user_id": app_user_id, "first_seen": first_seen,
                           "original_application_version": None, "original_purchase_date": None,
                           "management_url": None, "entitlements": {}, "subscriptions": {},
                           "non_subscriptions": {}, "other_purchases": {}}}


@route("GET", r"v1/subscribers/([^/]+)")
def subscriber(req, app_user_id):
    return customer(app_user_id)
