"""Stand-in for the salon web service behind RetrofitInterface.url, in memory. A refusal is HTTP 400.
python3 stubs/webservice.py PORT (0: any free one) prints the port once it listens on 127.0.0.1."""
import json, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

accounts, customers, orders = {}, [], []


def answer(script, f):
    if script == "register.php" and f["email"] and f["password"] and f["email"] not in accounts:
        accounts[f["email"]] = f["password"]
    elif script == "login.php" and f["email"] and accounts.get(f["email"]) == f["password"]:
        pass
    elif script == "add_customer.php" and f["name"] and f["mobile"] and f["email"]:
        customers.append(f)
    elif script == "order.php" and f["payment_id"] and f["amount"]:
        orders.append(f)
    elif script in ("view_customer.php", "today_visit_apmt.php"):
        return {"mobile": [{k: c[k] for k in ("name", "date", "time", "mobile")} for c in customers
                           if c["email"] == f["email"] and c["date"] == f.get("date", c["date"])]}
    else:
        return None
    return {}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        fields = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        try:
            data = answer(self.path.rsplit("/", 1)[-1], fields)
        except KeyError:
            data = None
        self.send_response(400 if data is None else 200)
        self.end_headers()
        self.wfile.write(json.dumps(data).encode())


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
