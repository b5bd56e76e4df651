#!/usr/bin/env bash
# Starts the back-end stand-in (backend.BackendServer) on its own, whether or not the rest of the
# project compiles: usage  bash stubs/server/run.sh [port (8765)] [seed file (stubs/server/seed.json)]
set -e
cd "$(dirname "$0")/../.."
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt
mkdir -p target/server-classes
javac --release 11 -d target/server-classes -cp "$(cat target/server-cp.txt)" stubs/server/backend/*.java
exec java -cp "target/server-classes:$(cat target/server-cp.txt)" backend.BackendServer "$@"
