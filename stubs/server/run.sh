#!/usr/bin/env bash
# Starts the back-end stand-in (backend.BackendServer) and the PBX stand-in (udp 127.0.0.1:5070) on
# their own, whether or not the rest of the project compiles:
# usage  bash stubs/server/run.sh [port (8765)] [seed file (stubs/server/seed.json)]
set -e
cd "$(dirname "$0")/../.."
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt
mkdir -p target/server-classes
javac --release 11 -d target/server-classes -cp "$(cat target/server-cp.txt)" stubs/server/backend/*.java stubs/server/pbx/*.java stubs/pjsua2/org/pjsip/pjsua2/SipMsg.java
exec java -cp "target/server-classes:$(cat target/server-cp.txt)" backend.BackendServer "$@"
