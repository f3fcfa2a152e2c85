# Stand-in for Braintree's client API (part of stubs/backend, see server.py): the calls the app's
# Braintree Android SDK (4.50) makes with the client token of system/braintree_handler.php, whose
# configUrl points here. Only the card flow: the configuration, card tokenisation (REST) and the
# 3-D Secure lookup, which answers as for a card that needs no challenge (liability shifted), so the
# Cardinal SDK stand-in (stubs/libs/com/cardinalcommerce) completes without one. Like a gateway it
# refuses a card number that is not 12-19 digits or fails the Luhn check (422, field error on
# creditCard.number), and, as a gateway set to fail on duplicates, a card tokenised with options.validate whose
# number the user's vault already holds (81724). Nonces live in memory.
import base64
import hashlib
import json
import secrets

from core import LOCK, STATE, ApiError, make_jwt, read_jwt, route

API = "braintree/client_api"
CARDS = {}  # nonce -> card details


def client_token(req, claims):
    """The client token the SDK is given: base64 JSON naming this stand-in's configuration."""
    token = {"configUrl": req.base + API + "/v1/configuration",
             "authorizationFingerprint": make_jwt(claims)}
    return base64.b64encode(json.dumps(token).encode()).decode()


def authorized(req):
    claims = read_jwt(req.arg("authorizationFingerprint") or "")
    if not claims:
        raise ApiError(401, {"error": {"message": "Authorization fingerprint is invalid"}, "fieldErrors": []})
    return claims


def number_error(message, code):
    raise ApiError(422, {"error": {"message": "Credit card is invalid"}, "fieldErrors": [
        {"field": "creditCard", "fieldErrors": [{"field": "number", "message": message, "code": code}]}]})


def luhn(digits):
    total = sum(int(d) for d in digits[-1::-2]) + sum(sum(divmod(int(d) * 2, 10)) for d in digits[-2::-2])
    return total % 10 == 0


def card_type(number):
    if number.startswith("4"):
        return "Visa"
    if number[:2] in ("34", "37"):
        return "American Express"
    if "51" <= number[:2] <= "55" or "2221" <= number[:4] <= "2720":
        return "MasterCard"
    return "Unknown"


def card_json(nonce, card, three_d_secure=None):
    return {"type": "CreditCard", "nonce": nonce, "description": "ending in " + card["lastTwo"], "default": False,
            "details": {k: v for k, v in card.items() if k not in ("validate", "uniqueNumberIdentifier")},
            "threeDSecureInfo": three_d_secure, "binData": {}}


@route("GET", API + r"/v1/configuration")
def configuration(req):
    authorized(req)
    return {"clientApiUrl": req.base + API, "environment": "sandbox", "merchantId": "landavik",
            "challenges": [], "paypalEnabled": False, "threeDSecureEnabled": True,
            "cardinalAuthenticationJWT": make_jwt({"iss": "landavik"}),
            "creditCards": {"supportedCardTypes": ["Visa", "MasterCard", "American Express"]}}


@route("POST", API + r"/v1/payment_methods/credit_cards")
def tokenize_card(req):
    claims = authorized(req)
    card = req.json.get("creditCard") or {}
    number = "".join(c for c in str(card.get("number") or "") if not c.isspace())
    if not number.isdigit() or not 12 <= len(number) <= 19:
        number_error("Credit card number must be 12-19 digits", 81716)
    if not luhn(number):
        number_error("Credit card number is invalid", 81715)
    validate = bool((card.get("options") or {}).get("validate"))  # the card is to be stored in the vault once paid
    unique = hashlib.sha256(number.encode()).hexdigest()
    if validate and any(m.get("uniqueNumberIdentifier") == unique for m in STATE.vault.get(claims.get("uid"), [])):
        number_error("Duplicate card exists in the vault", 81724)
    details = {"cardType": card_type(number), "lastTwo": number[-2:], "lastFour": number[-4:], "bin": number[:6],
               "expirationMonth": card.get("expirationMonth", ""), "expirationYear": card.get("expirationYear", ""),
               "cardholderName": card.get("cardholderName", "")}
    nonce = "tokencc_" + secrets.token_hex(8)
    with LOCK:
        CARDS[nonce] = dict(details, validate=validate, uniqueNumberIdentifier=unique)
    return {"creditCards": [card_json(nonce, details)]}


@route("POST", API + r"/v1/payment_methods/([^/]+)/three_d_secure/lookup")
def three_d_secure_lookup(req, nonce):
    authorized(req)
    # A nonce braintree_handler.php made for a saved card (gen_payment_method_nonce) was not tokenised here.
    details = CARDS.get(nonce) or {"cardType": "Unknown", "lastTwo": "", "lastFour": ""}
    verified = "tokencc_" + secrets.token_hex(8)
    with LOCK:
        CARDS[verified] = details
    info = {"enrolled": "Y", "liabilityShifted": True, "liabilityShiftPossible": True,
            "status": "authenticate_successful", "threeDSecureVersion": "2.2.0"}
    return {"paymentMethod": card_json(verified, details, info),
            "lookup": {"acsUrl": None, "md": "", "termUrl": "", "pareq": "", "threeDSecureVersion": "2.2.0",
                       "transactionId": ""},
            "threeDSecureInfo": info}
