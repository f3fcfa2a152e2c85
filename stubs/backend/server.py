#!/usr/bin/env python3
# Stand-in for the Landavik app backend. It replaces, on one local port, all the hosts the app
# talks to: the MPC app backend (legacy mobile/*.php and system/*_handler.php form endpoints),
# the CDN (/app_images.php), the design store host, and the syvalio/DBM stamp JSON API with its
# {data, error} envelope. State lives in memory; product, design, price, quote, stamp and image
# data come from the JSON files in data/ next to this file. Python 3 standard library only.
#
# Start: python3 stubs/backend/server.py [PORT]   (or env BACKEND_PORT; default 8765; binds 127.0.0.1)
#
# Path layout (point the app's prefs baseURL, cdnURL and storeURL all at http://127.0.0.1:PORT/ and
# the stamp SDK BASE_URL at http://127.0.0.1:PORT/api/b2c/):
#   mobile/*.php, system/*_handler.php  MPC backend (mpc.py, orders.py, extras.py); paths declared in the repo keep their
#                                        names, the ones of missing interfaces are listed in README.md
#   app_images.php                       CDN app images (AppImagesApi, @Host CDN, absolute path)
#   store/*.php                          design store host (design slider, paged designs, views)
#   api/b2c/v1/...                       DBM stamp API (dbm.py)
#   api/PROJECT/envelope/                Sentry ingest (sentry.py), for the setting sentry.dsn
#   img/NAME.png                         generated images (colour from NAME, ?w=&h= size, ?template= photo windows)
#   files/ID                             files the app uploaded (photos, avatars, previews)
#   audio/song_ID.wav, audio/key_ID      music library files (generated tones) and keys
#   contact_photo/ID                     contact avatars, need header Myp-Auth: Bearer <authToken>
#
# Session: mobile/login.php and mobile/register.php return authToken (a signed JWT). Calls that need
# the user take it from the Myp-Auth or Authorization bearer header, a jwt/token form field, or the
# email+password fields of the legacy credential map. jwt=auto/1 without a token means guest.
import os
import sys
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

sys.dont_write_bytecode = True  # keep the source tree clean when tests start it
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))

import core  # noqa: E402
import mpc  # noqa: E402,F401  (registers routes)
import orders  # noqa: E402,F401  (registers routes)
import extras  # noqa: E402,F401  (registers routes)
import dbm  # noqa: E402,F401  (registers routes)
import revenuecat  # noqa: E402,F401  (registers routes)
import sentry  # noqa: E402,F401  (registers routes)
import braintree  # noqa: E402,F401  (registers routes)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "LandavikBackendStub/1"

    def _serve(self):
        parts = urlsplit(self.path)
        path = parts.path.lstrip("/")
        body = self._body()
        try:
            req = core.Request(self.command, path, parts.query, self.headers, body)
            reply = self._dispatch(req, path)
        except core.ApiError as e:
            reply = core.reply_json(e.body, e.status)
        except Exception as e:  # a bug or bad input: say so instead of hanging up
            traceback.print_exc()
            reply = core.reply_json({"success": False, "errorcode": "server_error", "errortitle": "Error",
                                     "errormessage": str(e), "data": None,
                                     "error": {"code": "500", "title": "Error", "message": str(e)}}, 500)
        self.send_response(reply.status)
        self.send_header("Content-Type", reply.ctype)
        self.send_header("Content-Length", str(len(reply.body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(reply.body)

    def _body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():  # bodies of unknown length
            out = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if not size:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return out
                out += self.rfile.read(size)
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def _dispatch(self, req, path):
        allowed = False
        for methods, rx, fn in core.ROUTES:
            m = rx.match(path)
            if m:
                if self.command not in methods:
                    allowed = True
                    continue
                out = fn(req, *m.groups())
                return out if isinstance(out, core.Reply) else core.reply_json(out)
        if allowed:
            return core.reply_json({"success": False, "errormessage": "method not allowed"}, 405)
        if path.startswith("api/"):
            return core.reply_json({"data": None, "error": {"code": "404", "title": "Not found", "message": path}}, 404)
        return core.reply_json({"success": False, "errorcode": "404", "errormessage": "unknown endpoint " + path}, 404)

    do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = _serve

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + (fmt % args) + "\n")


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("BACKEND_PORT", "8765"))
    httpd = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    httpd.daemon_threads = True
    print("backend stub listening on http://127.0.0.1:%d/" % httpd.server_address[1], flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
