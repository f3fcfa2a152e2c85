# Stand-in for Sentry's ingest (part of stubs/backend, see server.py): the app's Sentry SDK
# (SentryWrapper) sends its envelopes (error events, sessions) to api/<project>/envelope/ when the
# setting sentry.dsn names this server, e.g. http://key@127.0.0.1:PORT/1. They are counted per
# project and dropped, as an ingest that keeps nothing would.
from core import LOCK, route

ENVELOPES = {}  # project id -> envelopes received


@route("POST", r"api/(\d+)/envelope/?")
def envelope(req, project):
    with LOCK:
        ENVELOPES[project] = ENVELOPES.get(project, 0) + 1
    return {}
