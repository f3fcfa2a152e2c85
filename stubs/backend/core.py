# Stand-in for the Landavik backend (part of stubs/backend, see server.py): shared plumbing.
# Replaces nothing by itself; holds the in-memory state, the request wrapper, routing, session
# tokens (JWT-shaped, HMAC signed), money helpers and the generated PNG images.
import base64
import email.parser
import email.policy
import hashlib
import hmac
import json
import os
import re
import secrets
import struct
import threading
import time
import zlib
from decimal import Decimal, ROUND_HALF_UP
from urllib.parse import parse_qs

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
RAW_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "..", "src", "main", "res", "raw")
LOCK = threading.RLock()
SECRET = secrets.token_bytes(32)
ROUTES = []


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


PRODUCTS = load("products.json")
DEALS = load("deals.json")
VOUCHERS = load("vouchers.json")
APP_IMAGES = load("app_images.json")
DESIGNS = load("designs.json")
QUOTES = load("quotes.json")
STAMPS = load("stamps.json")
MISC = load("misc.json")


class State:
    """Everything the server learns while running; lost on restart."""

    def __init__(self):
        self.users = {}            # uid -> account dict
        self.by_email = {}         # lower-case email -> uid
        self.orders = {}           # jobid -> order dict
        self.contacts = {}         # contact_id -> contact dict (with "owner")
        self.deleted_contacts = {}  # uid -> {contact_id: deleted_at}
        self.used_codes = set()    # voucher / coupon / groupon codes used once
        self.quote_likes = {}      # quote id -> set of uids (or guest keys)
        self.quote_uses = {}       # quote id -> count
        self.design_views = {}     # card_id -> count
        self.favs = {}             # uid -> set of card ids
        self.files = {}            # file id -> (content type, bytes)
        self.dbm_orders = {}       # preview id -> stamp order dict
        self.vault = {}            # uid -> list of saved payment methods
        self.support = []          # support requests
        self.devices = {}          # advertising id -> attribution
        self.seq = {"uid": 1000, "job": 500000, "contact": 1, "file": 1, "dbm": 1, "pm": 1}

    def next(self, key):
        with LOCK:
            self.seq[key] += 1
            return self.seq[key]


STATE = State()


# ---- routing ----------------------------------------------------------------------------------

def route(methods, pattern):
    """Registers a handler for a path regex (matched against the path without leading '/')."""
    def deco(fn):
        ROUTES.append((methods.split("|"), re.compile(pattern + r"$"), fn))
        return fn
    return deco


class Reply:
    def __init__(self, body, status=200, ctype="application/json; charset=utf-8"):
        self.body, self.status, self.ctype = body, status, ctype


def reply_json(obj, status=200):
    return Reply(json.dumps(obj).encode("utf-8"), status)


class ApiError(Exception):
    """Raised by handlers; the server turns it into the response the caller's API expects."""

    def __init__(self, status, body):
        super().__init__(str(body))
        self.status, self.body = status, body


def fail(message, code="error", title="Error", status=200):
    """Legacy MPC failure: flat success=false object."""
    raise ApiError(status, {"success": False, "errorcode": code, "errortitle": title, "errormessage": message})


class Request:
    def __init__(self, method, path, query, headers, body):
        self.method, self.path, self.headers = method, path, headers
        self.query = parse_qs(query, keep_blank_values=True)
        self.form, self.files, self.json = {}, {}, None
        ctype = headers.get("Content-Type", "")
        if body and ctype.startswith("application/x-www-form-urlencoded"):
            self.form = parse_qs(body.decode("utf-8"), keep_blank_values=True)
        elif body and ctype.startswith("multipart/"):
            self._multipart(ctype, body)
        elif body and "json" in ctype:
            self.json = json.loads(body.decode("utf-8"))
        elif body:
            try:
                self.json = json.loads(body.decode("utf-8"))
            except ValueError:
                self.form = parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True)
        host = headers.get("Host", "127.0.0.1")
        self.base = "http://%s/" % host
        self._user = False

    def _multipart(self, ctype, body):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            filename = part.get_param("filename", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            pctype = part.get_content_type()
            if filename is None and not pctype.startswith(("image/", "video/", "audio/", "application/octet")):
                self.form.setdefault(name, []).append(data.decode("utf-8", "replace"))
            else:
                self.files.setdefault(name, []).append({"filename": filename, "ctype": pctype, "data": data})

    def arg(self, *names, default=None):
        """First non-empty value of any of the names, from the form, the query, or a JSON object body."""
        for n in names:
            for src in (self.form, self.query):
                if n in src and src[n] and src[n][-1] != "":
                    return src[n][-1]
            if isinstance(self.json, dict) and self.json.get(n) not in (None, ""):
                return self.json[n]
        return default

    def args(self, *names):
        """All values of repeated fields (name and name[]), also comma lists or JSON arrays."""
        out = []
        for n in names:
            for key in (n, n + "[]"):
                for src in (self.form, self.query):
                    for v in src.get(key, []):
                        v = v.strip()
                        if v.startswith("["):
                            try:
                                out.extend(str(x) for x in json.loads(v))
                                continue
                            except ValueError:
                                pass
                        out.extend(x.strip() for x in v.split(",") if x.strip())
            if isinstance(self.json, dict) and isinstance(self.json.get(n), list):
                out.extend(str(x) for x in self.json[n])
        return out

    def url(self, path):
        return path if path.startswith("http") else self.base + path.lstrip("/")

    @property
    def user(self):
        if self._user is False:
            self._user = find_user(self)
        return self._user

    def need_user(self):
        if not self.user:
            raise ApiError(401, {"success": False, "errorcode": "not_logged_in", "errortitle": "Login",
                                 "errormessage": "Please log in first."})
        return self.user


# ---- session tokens --------------------------------------------------------------------------

def b64url(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def unb64url(text):
    return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))


def make_jwt(claims):
    head = b64url(json.dumps({"alg": "HS256", "typ": "JWT"}).encode())
    body = b64url(json.dumps(claims).encode())
    sig = hmac.new(SECRET, (head + "." + body).encode(), hashlib.sha256).digest()
    return head + "." + body + "." + b64url(sig)


def read_jwt(token):
    try:
        head, body, sig = token.split(".")
        want = hmac.new(SECRET, (head + "." + body).encode(), hashlib.sha256).digest()
        if not hmac.compare_digest(want, unb64url(sig)):
            return None
        claims = json.loads(unb64url(body))
    except (ValueError, TypeError):
        return None
    if claims.get("exp") and claims["exp"] < time.time():
        return None
    return claims


def session_token(user):
    return make_jwt({"uid": user["uid"], "iat": int(time.time()), "exp": int(time.time()) + 30 * 86400})


def hash_pw(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode(), salt.encode(), 20000).hex()


def check_login(email_addr, password):
    uid = STATE.by_email.get((email_addr or "").strip().lower())
    user = STATE.users.get(uid)
    if user and password and hmac.compare_digest(user["pw"], hash_pw(password, user["salt"])):
        return user
    return None


def user_from_token(token):
    claims = read_jwt(token or "")
    return STATE.users.get(claims.get("uid")) if claims else None


def find_user(req):
    """Session from the Myp-Auth/Authorization bearer header, a jwt/token field, or email+password.
    jwt values auto/1/0 (the app's placeholders) without a real token mean: guest."""
    for h in ("Myp-Auth", "Authorization"):
        v = req.headers.get(h, "")
        if v.lower().startswith("bearer "):
            u = user_from_token(v[7:].strip())
            if u:
                return u
    tok = req.arg("jwt", "token", "authToken", "auth_token")
    if tok and tok not in ("auto", "1", "0", "true", "false"):
        u = user_from_token(tok)
        if u:
            return u
    return check_login(req.arg("email", "login_email"), req.arg("password", "pw", "login_pw"))


# ---- helpers ---------------------------------------------------------------------------------

def dec(x):
    try:
        return Decimal(str(x if x not in (None, "") else "0"))
    except ArithmeticError:
        return Decimal("0")


def money(x):
    return str(dec(x).quantize(Decimal("0.01"), rounding=ROUND_HALF_UP))


def truthy(v):
    return str(v).lower() in ("1", "true", "yes", "on")


def store_file(ctype, data):
    fid = "f%d%s" % (STATE.next("file"), secrets.token_hex(4))
    STATE.files[fid] = (ctype or "application/octet-stream", data)
    return "files/" + fid


def png(width, height, rgb, windows=()):
    """Solid-colour PNG, built from scratch; each (x0, y0, x1, y1) of windows is left transparent."""
    def chunk(kind, data):
        c = kind + data
        return struct.pack(">I", len(data)) + c + struct.pack(">I", zlib.crc32(c) & 0xffffffff)
    raw = b""
    for y in range(height):
        row = bytearray((bytes(rgb) + b"\xff") * width)
        for x0, y0, x1, y1 in windows:
            if y0 <= y < y1:
                row[4 * x0 + 3:4 * x1:4] = bytes(x1 - x0)
        raw += b"\x00" + row
    raw = zlib.compress(raw)
    ihdr = struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")


def colour_of(name):
    h = hashlib.sha256(name.encode()).digest()
    return h[0], h[1], h[2]


@route("GET|HEAD", r"img/([\w.\-]+)\.png")
def image(req, name):
    """Generated images: the colour comes from the name; ?w=&h= set the size (default 8x8, max 512). ?template=N (a
    store design drawn over the photos of the app's TEMPLATE_N) leaves a window inside each photo slot of the app's
    raw/template_N_config.json transparent: the slot less a tenth of its shorter side all round."""
    w = min(max(int(req.arg("w", default=8)), 1), 512)
    h = min(max(int(req.arg("h", default=w)), 1), 512)
    windows = []
    if req.arg("template"):
        with open(os.path.join(RAW_DIR, "template_%d_config.json" % int(req.arg("template"))), encoding="utf-8") as f:
            config = json.load(f)
        size = next(v["generationSize"] for k, v in config.items() if k.endswith("Params"))
        for slot in config["images"]:
            d = slot["dimensions"]
            m = min(d["w"], d["h"]) // 10
            windows.append(((d["x"] + m) * w // size["width"], (d["y"] + m) * h // size["height"],
                            (d["x"] + d["w"] - m) * w // size["width"], (d["y"] + d["h"] - m) * h // size["height"]))
    return Reply(png(w, h, colour_of(name), windows), ctype="image/png")


@route("GET|HEAD", r"files/(\w+)")
def uploaded_file(req, fid):
    if fid not in STATE.files:
        raise ApiError(404, {"success": False, "errormessage": "no such file"})
    ctype, data = STATE.files[fid]
    return Reply(data, ctype=ctype)
